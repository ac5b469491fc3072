/*
 * Binds each WorkerListEntity into an item_worker_group row of a group's worker list. The avatar
 * prefers the face photo URL over the ID-card URL, and name and mobile fall back to "--". The
 * item's fields toggle the position, owner or staff, status and attendance badges, a watermark and
 * the delete button. The departure, delete and direct-group buttons are registered for child
 * clicks, so the host's listener tells them apart by view id.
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

public class GroupWorkerAdapter extends BaseRecyclerAdapter<WorkerListEntity, BaseViewHolder> {

    public GroupWorkerAdapter() {
        super(R.layout.item_worker_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerListEntity item) {
        QMUIRadiusImageView iv_avater = helper.getView(R.id.iv_avater);
        // An empty face URL switches the load to the ID-card URL; ic_no_data is also passed to the
        // loader.
        ImageLoader.load(mContext, StringUtils.isEmpty(item.getFaceImgUrl()) ? item.getIdCardImgUrl() : item.getFaceImgUrl(), R.mipmap.ic_no_data, iv_avater);
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getWorkerName()) ? "--" : item.getWorkerName());
        helper.setText(R.id.tv_phone, StringUtils.isEmpty(item.getMobile()) ? "--" : item.getMobile());
        QMUIRoundButton tv_aut_owner = helper.getView(R.id.tv_aut_owner);
        QMUIRoundButton tv_position = helper.getView(R.id.tv_position);
        QMUIRoundButton tv_aut_staff = helper.getView(R.id.tv_aut_staff);
        QMUIRoundButton tv_status = helper.getView(R.id.tv_status);
        QMUIRoundButton tv_attendance = helper.getView(R.id.tv_attendance);
        // The attendance badge hides only when the flag is exactly 0; any other value shows it.
        tv_attendance.setVisibility(item.getIdCardImgFlag() == 0 ? View.GONE : View.VISIBLE);
        tv_position.setVisibility(StringUtils.isEmpty(item.getPositionName()) ? View.GONE : View.VISIBLE);
        tv_position.setText(item.getPositionName());
        String aut = item.getAut();
        // Owner and staff badges are exclusive: an aut string containing "1" anywhere, e.g. "1,3",
        // shows owner and hides staff, otherwise only staff shows.
        tv_aut_owner.setVisibility(aut.contains("1") ? View.VISIBLE : View.GONE);
        tv_aut_staff.setVisibility(aut.contains("1") ? View.GONE : View.VISIBLE);
        tv_status.setVisibility(item.getStatus() == 2 ? View.VISIBLE : View.GONE);
        // setGone(id, true) hides delete for status 1; status 2 shows the status badge set just
        // above.
        helper.setGone(R.id.tv_delete, item.getStatus() == 1);
        helper.addOnClickListener(R.id.tv_departure);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_direct_group);
        // The watermark shows only when the item carries a helmet code.
        helper.setGone(R.id.iv_watermark, StringUtils.isEmpty(item.getHelmetCode()));
    }
}
