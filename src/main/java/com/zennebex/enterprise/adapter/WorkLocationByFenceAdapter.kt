/*
 * Renders workers wrapped in SelectedItem into item_location_fence rows. Name, phone and avatar
 * come from the wrapped LocationWorkerEntity. A rounded status button is colored and labeled from
 * posture, and the row background marks selection. Unlike WorkLocationAdapter, status is keyed on
 * posture rather than helmetStatus, and no child-click ids are registered. Selection is whatever
 * isSelected the caller stored before the refresh.
 */
package com.zennebex.enterprise.adapter

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.enterprise.R
import com.zennebex.enterprise.bean.SelectedItem
import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.commlibrary.image.ImageLoader
import com.zennebex.enterprise.util.orDefault
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class WorkLocationByFenceAdapter :
    BaseQuickAdapter<SelectedItem<LocationWorkerEntity>, BaseViewHolder>(R.layout.item_location_fence) {
    override fun convert(helper: BaseViewHolder, data: SelectedItem<LocationWorkerEntity>) {
        val item = data.data
        val btn = helper.getView<QMUIRoundButton>(R.id.qrb_status)
        // The cast needs qrb_status to carry a QMUIRoundButtonDrawable background, or it throws
        // ClassCastException.
        val qmuiIconHelper = btn.background as QMUIRoundButtonDrawable
        helper.setText(R.id.tv_name, item.workerName ?: "".orDefault())
            .setText(R.id.tv_phone, item.mobile ?: "".orDefault())
        // Postures 0, 1, 2 and -1 are handled. Postures 1 and 2 share the blue background and
        // differ only in label, while -1 uses gray.
        when (item.posture) {
            0 -> {
                qmuiIconHelper.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.green)))
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btn.text = "在线"
            }
            1 -> {
                qmuiIconHelper.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.blue_icon)))
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btn.text = "脱帽"
            }
            2 -> {
                qmuiIconHelper.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.blue_icon)))
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btn.text = "倒地"
            }

            -1 -> {
                qmuiIconHelper.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.qmui_s_gray)))
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btn.text = "离线"
            }
        }
        // Both branches set a background. So a recycled row that showed a selected item turns back
        // to white when it is bound to an unselected one.
        helper.setBackgroundRes(
            R.id.content,
            if (data.isSelected) R.drawable.shape_blue_circle50 else R.color.white
        )
        ImageLoader.load(mContext, item.imgUrl, helper.getView(R.id.img))
    }
}
