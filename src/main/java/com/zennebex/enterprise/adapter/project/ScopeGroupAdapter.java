/*
 * Binds each ScopeGroupEntity into an item_scope_group row showing the group name, or "--" when
 * empty, and a check mark.
 */
package com.zennebex.enterprise.adapter.project;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.ScopeGroupEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

public class ScopeGroupAdapter extends BaseRecyclerAdapter<ScopeGroupEntity, BaseViewHolder> {

    public ScopeGroupAdapter() {
        super(R.layout.item_scope_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScopeGroupEntity item) {
        int isCheck = item.getIsCheck();
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        // The check state is an int flag: only 1 shows the mark, and 0 or any other value hides it
        // while keeping its space.
        ivChecked.setVisibility(isCheck == 1 ? View.VISIBLE : View.INVISIBLE);

        helper.setText(R.id.et_name, StringUtils.isEmpty(item.getGroupName()) ? "--" : item.getGroupName());
    }
}
