/*
 * Presenter callbacks: deliver a message page with its total, and report all messages marked read.
 */
package com.zennebex.enterprise.ui.message

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.MessageItem

interface MessageListView : PresenterView {
    fun showMessages(total: Long, list: List<MessageItem>)
    fun onAllMarkedRead()
}
