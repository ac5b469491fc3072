/*
 * Binds each ScopeProjectEntity into an item_scope_project row. It shows project name, group names
 * and attendance site with "--" fallbacks and the attendance distance as text, and registers two
 * action buttons for child clicks.
 */
package com.zennebex.enterprise.adapter.project;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

public class ScopeProjectAdapter extends BaseRecyclerAdapter<ScopeProjectEntity, BaseViewHolder> {

    public ScopeProjectAdapter() {
        super(R.layout.item_scope_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScopeProjectEntity item) {
        helper.setText(R.id.tv_scope_name, StringUtils.isEmpty(item.getProjectName()) ? "--" : item.getProjectName());
        helper.setText(R.id.tv_group, StringUtils.isEmpty(item.getGroupNames()) ? "--" : item.getGroupNames());
        helper.setText(R.id.tv_site, StringUtils.isEmpty(item.getAttSite()) ? "--" : item.getAttSite());
        // The distance integer is wrapped in fixed text, so 200 displays as 方圆200米.
        helper.setText(R.id.tv_distance, "方圆" + Integer.toString(item.getAttDistance()) + "米");
        // The host's child-click listener tells the two action buttons apart by view id.
        helper.addOnClickListener(R.id.tv_fun_top);
        helper.addOnClickListener(R.id.tv_fun_delete);
    }
}
