/*
 * Requests the project's subcontractors for the presenter and hands them to its CompanyView.
 * Nothing is requested once detached. The call gets schedulers and the activity's lifecycle
 * applied, and a successful response, possibly null, goes to showCompanies.
 */
package com.zennebex.enterprise.ui.comm.mvp

import com.zennebex.commlibrary.base.presenter.BasePresenter
import com.zennebex.commlibrary.rxutil.RxTransformers
import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.entity.CompanyEntity
import com.zennebex.enterprise.data.http.observer.CallBack

class CompanyModelImpl constructor(presenter: CompanyPresenterImpl) :
        BasePresenter<CompanyPresenterImpl>(presenter),
        CompanyModel {

    override fun loadCompanies(projectUuid: String) {
        if (isDetached) {
            return
        }

        val observable = RxTransformers.applySchedulersWithLifecycle(
                ApiFactory.getProjectService().listSubcontractors(projectUuid), view.getActivity())

        observable.subscribe(object : CallBack<List<CompanyEntity>>(view.getView()) {
            override fun onSuccess(response: List<CompanyEntity>?) {
                super.onSuccess(response)

                // The safe-call chain skips delivery if the view is gone when the response
                // arrives.
                this@CompanyModelImpl.view?.getView()?.showCompanies(response)
            }
        })
    }

}
