/*
 * Runs the company list screen's network calls: it fetches a project's subcontractors and deletes
 * one. Results go to the view held by the owning CompanyListPresenter. Each request is bound to
 * the activity's lifecycle through RxTransformers and handled by a CallBack built with that view.
 */
package com.zennebex.enterprise.ui.company.n

import com.trello.rxlifecycle2.LifecycleProvider
import com.zennebex.commlibrary.base.presenter.BasePresenter
import com.zennebex.commlibrary.rxutil.RxTransformers
import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.entity.CompanyEntity
import com.zennebex.enterprise.data.http.observer.CallBack
import io.reactivex.disposables.Disposable

class CompanyListModel(presenter: CompanyListPresenter) : BasePresenter<CompanyListPresenter>(presenter), CompanyListModelContract {
    override fun loadCompaniesByProject(projectUuid: String) {
        // Once detached, no request is made and no view callback follows.
        if (isDetached) {
            return
        }
        // The activity must implement LifecycleProvider, or this cast throws.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().listSubcontractors(projectUuid), view.getActivity() as LifecycleProvider<*>).subscribe(object : CallBack<MutableList<CompanyEntity>>(view.getView()) {
            override fun onSuccess(t: MutableList<CompanyEntity>) {
                super.onSuccess(t)
                view?.view?.showCompanies(t)
            }
        })
    }

    override fun deleteCompany(companyUuid: String) {
        if (isDetached) {
            return
        }
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().deleteSubcontractor(companyUuid), view.getActivity() as LifecycleProvider<*>).subscribe(object : CallBack<String>(view.getView()) {
            // onStart, onSuccess and onError are overridden without calling super, so CallBack's
            // own bodies for these events do not run here.
            override fun onStart(d: Disposable) {
                view?.view?.showDeleteLoading()
            }

            override fun onSuccess(t: String) {
                view?.view?.hideDeleteLoading()
                view?.view?.onDeleteSuccess()
            }

            override fun onError(code: Int, message: String?) {
                view?.view?.hideDeleteLoading()
                // A null error message is passed to the view as an empty string.
                view?.view?.showDeleteError(message ?: "")
            }

        })
    }
}
