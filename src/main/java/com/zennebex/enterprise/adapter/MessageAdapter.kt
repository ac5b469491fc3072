/*
 * Binds message rows with worker, group, phone, project, message text and a reformatted update
 * time, then styles the row by its read flag. A markRead of 1 gets the message_bg_unread group
 * background and mixed colours, with the alert colour picked by type. Any other value gets the
 * read background and one colour for every text field.
 */
package com.zennebex.enterprise.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.commlibrary.util.DateUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.MessageItem

class MessageAdapter: BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_message_list) {

    override fun convert(view: BaseViewHolder, item: MessageItem?) {
        // A null item returns early, so the recycled row keeps whatever the previous binding set.
        val messageBundle = item ?: return
        view.setText(R.id.tvWorkerName, messageBundle.workerName)
        view.setText(R.id.tvMsgGroupName, messageBundle.groupName)
        view.setText(R.id.tvPhoneText, messageBundle.phone)
        view.setText(R.id.tvProjectName, messageBundle.projectName)
        view.setText(R.id.tvMsgAlert, messageBundle.message)
        try {
            // The seconds are dropped and the dashes become slashes. Text that does not match the
            // input pattern makes the parse throw, and the catch below handles it.
            view.setText(R.id.tvTime, DateUtils.formatDate(DateUtils.parseDate(messageBundle.uTime, "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm"))
        } catch (e: Exception) {
            // an unparsable time clears the field
            view.setText(R.id.tvTime, "")
        }
        // Both branches set the group background and every text colour. Rows are recycled, so a
        // row would otherwise keep the look of its earlier read state.
        if (messageBundle.markRead == 1) {
            view.setBackgroundRes(R.id.tvMsgGroupName, R.drawable.message_bg_unread)
            view.setTextColor(R.id.tvWorkerName, ContextCompat.getColor(mContext, R.color.caaa))
            view.setTextColor(R.id.tvMsgGroupName, ContextCompat.getColor(mContext, R.color.cset_theme))
            view.setTextColor(R.id.tvPhoneText, ContextCompat.getColor(mContext, R.color.caaa))
            view.setTextColor(R.id.tvProjectName, ContextCompat.getColor(mContext, R.color.caaa))
            view.setTextColor(R.id.tvTime, ContextCompat.getColor(mContext, R.color.cdde1))
            // Only an unread row changes the alert colour by type: 0 gets cff82, and any other
            // type gets c90b.
            if (messageBundle.type == 0) {
                view.setTextColor(R.id.tvMsgAlert, ContextCompat.getColor(mContext, R.color.cff82))
            } else {
                view.setTextColor(R.id.tvMsgAlert, ContextCompat.getColor(mContext, R.color.c90b))
            }
        } else {
            view.setTextColor(R.id.tvWorkerName, ContextCompat.getColor(mContext, R.color.cdde1))
            view.setBackgroundRes(R.id.tvMsgGroupName, R.drawable.message_bg_title_read)
            view.setTextColor(R.id.tvMsgGroupName, ContextCompat.getColor(mContext, R.color.cdde1))
            view.setTextColor(R.id.tvPhoneText, ContextCompat.getColor(mContext, R.color.cdde1))
            view.setTextColor(R.id.tvProjectName, ContextCompat.getColor(mContext, R.color.cdde1))
            view.setTextColor(R.id.tvMsgAlert, ContextCompat.getColor(mContext, R.color.cdde1))

            view.setTextColor(R.id.tvTime, ContextCompat.getColor(mContext, R.color.cdde1))
        }
    }
}
