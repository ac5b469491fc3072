/*
 * Shows a paged message list with a mark-all-read toolbar button. Network work goes to
 * MessageListPresenter, and results come back through the MessageListView callbacks. The base list
 * activity drives paging via requestData and takes each page in onDataLoaded.
 */
package com.zennebex.enterprise.ui.message

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.MessageAdapter
import com.zennebex.enterprise.data.entity.MessageItem
import com.zennebex.enterprise.event.OnMessageAllRead
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import org.greenrobot.eventbus.EventBus

class MessageListActivity : BaseToolBarListActivity<MessageAdapter, MessageItem>(), MessageListView {

    override fun getTitleText() = "消息列表"

    override fun getLayoutId() = R.layout.act_message_list

    override fun initView() {
        super.initView()
        addTextButton("全部已读") { onReadAllClicked(it) }
    }

    private fun onReadAllClicked(view: View) {
        presenter.markAllRead()
    }

    override fun requestData() {
        presenter.loadMessages(pageNumber, pageSize)
    }

    override fun createAdapter(): MessageAdapter {
        return MessageAdapter()
    }

    override fun createItemDecoration(): Nothing? {
        return null
    }

    @SuppressLint("SetTextI18n")
    override fun showMessages(total: Long, list: List<MessageItem>) {
        this.findViewById<TextView>(R.id.tv_count)?.let {
            // The total comes from the presenter, which reads it from the response's endRow.
            it.text = "全部通知:" + total + "条"
        }
        onDataLoaded(list)
    }

    override fun onAllMarkedRead() {
        // Reloads the list to show the new read state, then posts OnMessageAllRead on EventBus for
        // any subscribers.
        reload()
        EventBus.getDefault().post(OnMessageAllRead())
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MessageListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use, because it takes this activity as both view and activity.
     */
    private val presenter by lazy {
        MessageListPresenter(this, this)
    }
}
