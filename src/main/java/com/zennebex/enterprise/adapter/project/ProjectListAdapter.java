/*
 * Binds each ProjectEntity into an item_project_list row that shows only the project name, or "--"
 * when StringUtils.isEmpty reports it empty, so the row is never left blank.
 */
package com.zennebex.enterprise.adapter.project;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

public class ProjectListAdapter extends BaseRecyclerAdapter<ProjectEntity, BaseViewHolder> {

    public ProjectListAdapter() {
        super(R.layout.item_project_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectEntity item) {
        helper.setText(R.id.tv_project_name, StringUtils.isEmpty(item.getProjectName()) ? "--" : item.getProjectName());
    }
}
