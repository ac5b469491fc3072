/*
 * Binds each WorkerListEntity into the item_att_worker_list layout, the same layout the attendance
 * list uses, for worker search results. The avatar uses the face photo URL, or the ID-card URL
 * when that is empty. Name, mobile and a combined position/group line fall back to "--". The
 * item's fields toggle the position, owner or staff, status and attendance badges and a watermark.
 */
package com.zennebex.enterprise.adapter.worker;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class WorkerSearchAdapter extends BaseRecyclerAdapter<WorkerListEntity, BaseViewHolder> {

    public WorkerSearchAdapter() {
        super(R.layout.item_att_worker_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerListEntity item) {
        QMUIRadiusImageView iv_avater = helper.getView(R.id.iv_avater);
        ImageLoader.load(mContext, StringUtils.isEmpty(item.getFaceImgUrl()) ? item.getIdCardImgUrl() : item.getFaceImgUrl(), R.mipmap.ic_no_data, iv_avater);
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getWorkerName()) ? "--" : item.getWorkerName());
        helper.setText(R.id.tv_phone, StringUtils.isEmpty(item.getMobile()) ? "--" : item.getMobile());
        // Each half falls back on its own, so a worker with no position in group A reads "--/A".
        helper.setText(R.id.tv_positon, (StringUtils.isEmpty(item.getPositionName()) ? "--" : item.getPositionName()) + "/" + (StringUtils.isEmpty(item.getGroupName()) ? "--" : item.getGroupName()));

        QMUIRoundButton tv_aut_owner = helper.getView(R.id.tv_aut_owner);
        QMUIRoundButton tv_position = helper.getView(R.id.tv_position);
        QMUIRoundButton tv_aut_staff = helper.getView(R.id.tv_aut_staff);
        QMUIRoundButton tv_status = helper.getView(R.id.tv_status);
        QMUIRoundButton tv_attendance = helper.getView(R.id.tv_attendance);

        // Attendance hides only for a flag of exactly 0; position hides when its name is empty.
        tv_attendance.setVisibility(item.getIdCardImgFlag() == 0 ? View.GONE : View.VISIBLE);
        tv_position.setVisibility(StringUtils.isEmpty(item.getPositionName()) ? View.GONE : View.VISIBLE);
        tv_position.setText(item.getPositionName());
        String aut = item.getAut();
        // An aut string containing "1" shows the owner badge and hides staff; any other value
        // shows staff only.
        tv_aut_owner.setVisibility(aut.contains("1") ? View.VISIBLE : View.GONE);
        tv_aut_staff.setVisibility(aut.contains("1") ? View.GONE : View.VISIBLE);
        // The status badge appears only for status 2.
        tv_status.setVisibility(item.getStatus() == 2 ? View.VISIBLE : View.GONE);
        // Hides the watermark when StringUtils.isBlank reports no helmet code, where
        // GroupWorkerAdapter checks with isEmpty.
        helper.setGone(R.id.iv_watermark, StringUtils.isBlank(item.getHelmetCode()));
    }
}
