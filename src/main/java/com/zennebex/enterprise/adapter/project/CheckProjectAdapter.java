/*
 * Binds each ProjectEntity into an item_check_project row of a selectable list. The row shows a
 * check mark only for checked items, an icon chosen by whether the project is a company one, and
 * the name and address, each with "--" when StringUtils.isEmpty reports it empty.
 */
package com.zennebex.enterprise.adapter.project;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

public class CheckProjectAdapter extends BaseRecyclerAdapter<ProjectEntity, BaseViewHolder> {

    public CheckProjectAdapter() {
        super(R.layout.item_check_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectEntity item) {
        boolean isCompany = item.isCompany();
        boolean isCheck = item.isCheck();
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        // INVISIBLE rather than GONE keeps the mark's space, so checked and unchecked rows stay
        // aligned.
        ivChecked.setVisibility(isCheck ? View.VISIBLE : View.INVISIBLE);
        helper.setImageResource(R.id.iv_icon, !isCompany ? R.mipmap.ic_fuwuzhan : R.mipmap.ic_home_project);
        helper.setText(R.id.tv_project_name, StringUtils.isEmpty(item.getProjectName()) ? "--" : item.getProjectName());
        helper.setText(R.id.tv_project_address, StringUtils.isEmpty(item.getProjectAddress()) ? "--" : item.getProjectAddress());
    }
}
