/*
 * Binds warning rows with the worker avatar and formatted worker, project, device, time and
 * duration strings, with null fields falling back through orDefault. The checkbox area shows only
 * when the adapter is checkable. Taps on ivNotice, cvInfo and llCheckBox go to the child-click
 * listener.
 */
package com.zennebex.enterprise.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.WarningEntity
import com.zennebex.enterprise.util.loadImage
import com.zennebex.enterprise.util.orDefault
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class WarningAdapter(
    private val checkable: Boolean = true
): BaseQuickAdapter<WarningEntity, BaseViewHolder>(R.layout.item_warning) {
    override fun convert(helper: BaseViewHolder, entity: WarningEntity?) {
        val warningItem = entity ?: return
        helper.getView<QMUIRadiusImageView>(R.id.img_head).loadImage(warningItem.workerAvatar ?: "")

        helper.setText(
            R.id.tvWorkerInfo,
            mContext.getString(R.string.personInfo, warningItem.workerName.orDefault(), warningItem.mobile.orDefault())
        )
            .setText(R.id.tvGroupName, warningItem.projectName.orDefault())
            .setText(R.id.tvEquipment, mContext.getString(R.string.equipment, warningItem.imei.orDefault()))
            .setText(R.id.tvWarningTime, mContext.getString(R.string.warningTime, warningItem.ctime.orDefault()))
            .setText(R.id.tvContinueTime, mContext.getString(R.string.continueTime, warningItem.alarmDurationTime.orDefault()))
        // setVisible is used here rather than setGone, which matters for keeping row layouts
        // consistent when checkable is false.
        helper.setVisible(R.id.llCheckBox, checkable)
        helper.addOnClickListener(R.id.ivNotice, R.id.cvInfo, R.id.llCheckBox)

    }
}
