/*
 * Fills each item_my_project_list row from a MyProjectListEntity. Title, company and address are
 * shown as text, with an empty string when missing, beside three counts: groups, real-name workers
 * and workers without real name.
 */
package com.zennebex.enterprise.adapter.project;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.MyProjectListEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

public class MyProjectAdapter extends BaseRecyclerAdapter<MyProjectListEntity, BaseViewHolder> {

    public MyProjectAdapter() {
        super(R.layout.item_my_project_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProjectListEntity item) {
        helper.setText(R.id.tv_project_title, StringUtils.isEmpty(item.getProjectName()) ? "" : item.getProjectName());
        // Appending "" turns the int count into a String, so setText takes text and not an int
        // that it would read as a string resource id.
        helper.setText(R.id.tv_group_number, item.getGroupCount() + "");
        helper.setText(R.id.tv_worker_number, item.getRealNameCount() + "");
        helper.setText(R.id.tv_worker_not_number, item.getNotRealNameCount() + "");
        helper.setText(R.id.tv_firm, StringUtils.isEmpty(item.getCompanyName()) ? "" : item.getCompanyName());
        helper.setText(R.id.tv_location, StringUtils.isEmpty(item.getProjectAddress()) ? "" : item.getProjectAddress());
    }
}
