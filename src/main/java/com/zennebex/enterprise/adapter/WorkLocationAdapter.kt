/*
 * Fills each item_location row from a LocationWorkerEntity. The radio follows the entity's check
 * flag, and name and phone go into text views. A rounded status button is recolored and relabeled
 * from helmetStatus, and the avatar loads through ImageLoader. The adapter only renders: taps on
 * content and radio go to the child-click listener, so whatever changes check must update the data
 * and refresh.
 */
package com.zennebex.enterprise.adapter

import android.content.res.ColorStateList

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.commlibrary.image.ImageLoader
import com.zennebex.enterprise.util.orDefault
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

import com.zennebex.enterprise.R

class WorkLocationAdapter : BaseQuickAdapter<LocationWorkerEntity, BaseViewHolder>(R.layout.item_location) {
    override fun convert(helper: BaseViewHolder, item: LocationWorkerEntity) {
        // Inside run, check, workerName, mobile, helmetStatus and imgUrl all read from item.
        item.run {
            helper.getView<AppCompatRadioButton>(R.id.radio).isChecked = check
            val btn = helper.getView<QMUIRoundButton>(R.id.qrb_status)
            // The cast needs qrb_status in the layout to have a QMUIRoundButtonDrawable
            // background; any other background throws ClassCastException here.
            val qmuiIconHelper = btn.background as QMUIRoundButtonDrawable
            helper.setText(R.id.tv_name, workerName ?: "".orDefault())
                .setText(R.id.tv_phone, mobile ?: "".orDefault())
            // Only 0, 1 and 2 are handled, and each one sets a background color, white text and a
            // fixed label.
            when (helmetStatus) {
                0 -> {
                    qmuiIconHelper.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.blue_icon)))
                    btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    btn.text = "未受控"
                }
                1 -> {
                    qmuiIconHelper.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.green)))
                    btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    btn.text = "在线"
                }
                2 -> {
                    qmuiIconHelper.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.qmui_s_gray)))
                    btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    btn.text = "低电量"
                }
            }
            ImageLoader.load(mContext, imgUrl, helper.getView(R.id.img))
        }
        // Registering these ids routes their taps to the adapter's item-child-click listener
        // rather than the plain item click.
        helper.addOnClickListener(R.id.content,R.id.radio)

    }

}
