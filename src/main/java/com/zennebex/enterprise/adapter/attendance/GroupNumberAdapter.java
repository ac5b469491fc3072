/*
 * Shows each work group's name and present head count, one row per GroupEntity.
 */
package com.zennebex.enterprise.adapter.attendance;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.data.entity.GroupEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

/**
 * 描述：班组人数统计
 */

public class GroupNumberAdapter extends BaseRecyclerAdapter<GroupEntity, BaseViewHolder> {

    public GroupNumberAdapter() {
        super(2131493031);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupEntity item) {
        // A name that StringUtils treats as empty shows as "--" instead of a blank cell; the count
        // is followed by a person-unit suffix.
        helper.setText(2131297049, StringUtils.isEmpty(item.getName()) ? "--" : item.getName());
        helper.setText(2131297050, item.getInCount() + " 人");
    }

}
