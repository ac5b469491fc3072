/*
 * Binds voice-history rows wrapped in SelectedItem: sender and receiver avatars and names, the
 * time, the send status coloured by its text, and either the sent text or a voice icon with its
 * length. Taps on ivVoice go to the child-click listener. toSelectableItems wraps raw entities as
 * unselected items for this adapter.
 */
package com.zennebex.enterprise.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.enterprise.R
import com.zennebex.enterprise.bean.SelectedItem
import com.zennebex.enterprise.data.entity.VoiceHistoryEntity
import com.zennebex.enterprise.util.loadImage
import com.zennebex.enterprise.util.orDefault
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class VoiceHistoryAdapter : BaseQuickAdapter<SelectedItem<VoiceHistoryEntity>, BaseViewHolder>(R.layout.item_voice_history) {

    override fun convert(helper: BaseViewHolder, item: SelectedItem<VoiceHistoryEntity>?) {
        val data = item ?: return
        val entity = data.data
        helper.getView<QMUIRadiusImageView>(R.id.ivFromAvatar)?.run {
            loadImage(entity.fromUserAvatar ?: "")
        }
        helper.setText(R.id.tvFromPerson, entity.fromUsername?.orDefault())

        helper.getView<QMUIRadiusImageView>(R.id.img_head_receive).loadImage(entity.toUserAvatar ?: "")

        helper.setText(R.id.tvToPerson, entity.toUsername.orDefault())
            .setText(R.id.tvTimeValue, entity.ctime.orDefault())
            .setText(R.id.tvStatusValue, entity.sendStatus.orDefault(""))
        // Each of the three listed status texts gets its own colour. Any other value, including
        // null, gets the same colour as the first.
        when(entity.sendStatus) {
            "成功" -> {
                helper.setTextColor(R.id.tvStatusValue, Color.parseColor("#2A6DFB"))
            }
            "失败" -> {
                helper.setTextColor(R.id.tvStatusValue, Color.parseColor("#F76260"))
            }
            "等待发送" -> {
                helper.setTextColor(R.id.tvStatusValue, Color.parseColor("#F5A623"))
            }
            else -> {
                helper.setTextColor(R.id.tvStatusValue, Color.parseColor("#2A6DFB"))
            }
        }

        // a missing or non-numeric voice type is treated like zero
        try {
            // A positive value sets one visibility pair for tvAmount and ivVoice, and zero or less
            // sets the opposite pair. For example, "2" takes the first pair, while "0", "" and
            // "abc" take the second.
            val length = (entity.voiceType ?: "").toInt()
            if (length > 0) {
                helper.setGone(R.id.tvAmount, true)
                helper.setGone(R.id.ivVoice, false)
            } else {
                helper.setGone(R.id.tvAmount, false)
                helper.setGone(R.id.ivVoice, true)
            }
        } catch (e: Exception) {
            helper.setGone(R.id.tvAmount, false)
            helper.setGone(R.id.ivVoice, true)
        }


        // cbSelect's visibility follows the item's selected flag. A null voiceLength still shows
        // the seconds suffix.
        helper.setText(R.id.tvAmount, entity.sendContent.orDefault(""))
            .setGone(R.id.cbSelect, data.isSelected)
            .setText(R.id.tvTimeLength, "${entity.voiceLength ?: ""}秒")
        helper.addOnClickListener(R.id.ivVoice)
    }

    fun toSelectableItems(list: List<VoiceHistoryEntity>): List<SelectedItem<VoiceHistoryEntity>> {
        // uuid and fromUsername fill the first two fields, with null becoming an empty string, and
        // every item starts unselected.
        return list.map { SelectedItem(it.uuid ?: "", it.fromUsername ?: "" ,it, false) }
    }

}
