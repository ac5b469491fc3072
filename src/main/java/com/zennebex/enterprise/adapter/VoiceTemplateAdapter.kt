/*
 * Shows each warning type's itemName, aligned to the start of its row at even positions and to the
 * end at odd ones, so a two-column grid reads as left and right columns.
 */
package com.zennebex.enterprise.adapter

import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.WarningTypeEntity

class VoiceTemplateAdapter : BaseQuickAdapter<WarningTypeEntity, BaseViewHolder>(R.layout.item_voice_template) {

    override fun convert(helper: BaseViewHolder, item: WarningTypeEntity) {
        val tvSelected = helper.getView<TextView>(R.id.tvName)
        helper.setText(R.id.tvName, item.itemName)
        // New params are built on every bind because addRule only adds rules. Reused params would
        // keep both alignment rules after a row moves between odd and even positions.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        if (helper.adapterPosition % 2 == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
        }
        tvSelected.layoutParams = params

    }

}
