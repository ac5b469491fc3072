/*
 * Binds each WorkerListEntity into an item_worker_check row for picking workers. The row shows
 * name and group name (empty string when missing), an avatar from the face photo URL or else the
 * ID-card URL, and a check mark that follows the item's check flag.
 */
package com.zennebex.enterprise.adapter.worker;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class WorkerCheckAdapter extends BaseRecyclerAdapter<WorkerListEntity, BaseViewHolder> {
    public WorkerCheckAdapter() {
        super(R.layout.item_worker_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerListEntity item) {
        helper.setText(R.id.tv_worker_name, StringUtils.isEmpty(item.getWorkerName()) ? "" : item.getWorkerName());
        helper.setText(R.id.et_name, StringUtils.isEmpty(item.getGroupName()) ? "" : item.getGroupName());
        // 头像
        QMUIRadiusImageView iv_avater = helper.getView(R.id.iv_avater);
        ImageLoader.load(mContext, StringUtils.isEmpty(item.getFaceImgUrl()) ? item.getIdCardImgUrl() : item.getFaceImgUrl(), R.mipmap.ic_no_data, iv_avater);
        // setVisible switches between VISIBLE and INVISIBLE, so the mark keeps its space in
        // unchecked rows.
        helper.setVisible(R.id.iv_checked, item.isCheck());
    }
}
