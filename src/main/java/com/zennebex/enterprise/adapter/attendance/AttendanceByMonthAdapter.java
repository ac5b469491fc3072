/*
 * Binds one monthly attendance row per AttendanceListEntity, with the worker's photo, name and
 * status text.
 */
package com.zennebex.enterprise.adapter.attendance;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.data.entity.AttendanceListEntity;
import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 描述：按月考勤
 */

public class AttendanceByMonthAdapter extends BaseRecyclerAdapter<AttendanceListEntity, BaseViewHolder> {

    public AttendanceByMonthAdapter() {
        super(2131493021);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceListEntity item) {
        QMUIRadiusImageView photoView = helper.getView(2131296623);
        // Each bind asks ImageLoader for the current item's image, so a recycled photo view is
        // pointed at the new worker.
        ImageLoader.load(mContext, item.getFaceImg(), photoView);
        // nullToEmpty turns a missing name or status into empty text rather than passing null to
        // the view.
        helper.setText(2131297216, StringUtils.nullToEmpty(item.getWorkerName()));
        helper.setText(2131297146, StringUtils.nullToEmpty(item.getStrShow()));
    }
}
