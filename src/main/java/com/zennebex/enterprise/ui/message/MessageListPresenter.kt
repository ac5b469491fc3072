/*
 * Issues the company-service message calls. loadMessages fetches one page and hands it to
 * showMessages. markAllRead calls onAllMarkedRead once the server reports success.
 */
package com.zennebex.enterprise.ui.message

import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter

class MessageListPresenter(view: MessageListView, activity: BaseActivity) : BaseMvpPresenter<MessageListView, BaseActivity>(view, activity) {

    fun loadMessages(pageNumber: Int, pageSize: Int) {
        // The service takes page size before page number, the reverse of this method's parameters.
        val call = ApiFactory.getCompanyService().getMessages(pageSize, pageNumber)
        this.subscribeListCall(call) {
            it.success { res ->
                this@MessageListPresenter.view?.showMessages(res?.endRow?.toLong() ?: 0, res?.list ?: listOf())
            }
        }
    }

    fun markAllRead() {
        val call = ApiFactory.getCompanyService().markAllRead()
        this.subscribeCall(call) {
            it.success {
                this@MessageListPresenter.view?.onAllMarkedRead()
            }
        }
    }
}
