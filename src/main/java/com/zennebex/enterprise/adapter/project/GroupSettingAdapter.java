/*
 * Binds each GroupEntity into an item_group_setting row, showing its name (empty string when
 * missing) and registering the name field and delete icon for child-click callbacks.
 */
package com.zennebex.enterprise.adapter.project;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.GroupEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

public class GroupSettingAdapter extends BaseRecyclerAdapter<GroupEntity, BaseViewHolder> {

    public GroupSettingAdapter() {
        super(R.layout.item_group_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupEntity item) {
        helper.setText(R.id.et_name, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        // Registering both views lets the host's child-click listener tell a tap on the name from
        // a tap on delete by view id.
        helper.addOnClickListener(R.id.et_name);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
