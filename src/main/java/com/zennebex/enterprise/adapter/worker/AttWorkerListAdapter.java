/*
 * Binds each AttWorkerListEntity into an item_att_worker_list row. The row gets a fixed
 * placeholder avatar, the worker's name and work mobile with "--" fallbacks, and a position badge
 * shown only when a position name exists.
 */
package com.zennebex.enterprise.adapter.worker;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.AttWorkerListEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AttWorkerListAdapter extends BaseRecyclerAdapter<AttWorkerListEntity, BaseViewHolder> {

    public AttWorkerListAdapter() {
        super(R.layout.item_att_worker_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttWorkerListEntity item) {
        QMUIRadiusImageView iv_avater = helper.getView(R.id.iv_avater);
        // The avatar always shows the bundled ic_no_data image, whatever the item holds.
        ImageLoader.load(mContext, R.mipmap.ic_no_data, iv_avater);
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getWorkerName()) ? "--" : item.getWorkerName());
        helper.setText(R.id.tv_phone, StringUtils.isEmpty(item.getWorkMobile()) ? "--" : item.getWorkMobile());
        if (!StringUtils.isEmpty(item.getPositionName())) {
            item.getPositionName();
        }

        QMUIRoundButton tv_aut_owner = helper.getView(R.id.tv_aut_owner);
        QMUIRoundButton tv_position = helper.getView(R.id.tv_position);
        QMUIRoundButton tv_aut_staff = helper.getView(R.id.tv_aut_staff);
        QMUIRoundButton tv_status = helper.getView(R.id.tv_status);

        // GONE, unlike INVISIBLE, frees the badge's space when there is no position name, so the
        // row closes up around it.
        tv_position.setVisibility(StringUtils.isEmpty(item.getPositionName()) ? View.GONE : View.VISIBLE);
        tv_position.setText(item.getPositionName());
    }
}
