/*
 * Fetches a worker's blacklist record for a project and identity card number and passes it to the
 * view. Because silent is not set, start and error display use the default handling of
 * subscribeCall.
 */
package com.zennebex.enterprise.ui.authentication.blacklist

import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter

class BlackListPresenter(view: BlackListView,
                         activity: BaseActivity) : BaseMvpPresenter<BlackListView, BaseActivity>(view, activity) {

    fun loadWorkerBlackList(projectUuid: String, idCard: String) {
        val observable = ApiFactory.getMessageService()
                .searchWorkerBlackList(projectUuid, idCard)
        subscribeCall(observable) {
            it.success { data -> view?.showWorkerBlackList(data) }
        }
    }
}
