/*
 * Sends the account-removal call from ApiFactory's account service, wrapped by RxTransformers with
 * the activity's lifecycle, and tells the view when it succeeds.
 */
package com.zennebex.enterprise.ui.my.account

import com.zennebex.commlibrary.base.presenter.ActivityPresenter
import com.zennebex.commlibrary.rxutil.RxTransformers
import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.http.observer.CallBack
import com.zennebex.enterprise.ui.base.BaseActivity

class RemoveAccountPresenterImpl(view: RemoveAccountView, activity: BaseActivity) :
    ActivityPresenter<RemoveAccountView, BaseActivity>(view, activity), RemoveAccountPresenter {

    override fun requestRemove() {
        // When the view or the activity is gone, the call is not made and nothing is reported.
        if (isViewAlive() && isActivityAlive()) {
            RxTransformers.applySchedulersWithLifecycle(ApiFactory.getAccountService()
                .removeAccount(), activity)
                .subscribe(object : CallBack<String>(view) {
                    // The response string is not used; only the fact of success reaches the view.
                    override fun onSuccess(response: String) {
                        view?.showRemoveResult()
                    }
                })
        }
    }
}
