/*
 * Fetches one page of workers for a project and group and shows the total and the list on the
 * presenter's view. The two methods differ only in the endpoint they call, getPresenceData or
 * getLeaveData. Each request is bound to the host activity's lifecycle and runs through a CallBack
 * built with the presenter's view.
 */
package com.zennebex.enterprise.ui.attendance.worker

import com.zennebex.commlibrary.base.presenter.BasePresenter
import com.zennebex.commlibrary.rxutil.RxTransformers
import com.zennebex.commlibrary.util.LogUtils
import com.zennebex.enterprise.data.entity.AttWorkerListEntity
import com.zennebex.enterprise.data.http.observer.CallBack
import com.zennebex.enterprise.data.http.observer.HttpListResponse
import com.zennebex.enterprise.api.ApiFactory
import com.trello.rxlifecycle2.LifecycleProvider

class AttWorkerListModel(presenter: AttWorkerListPresenter) : BasePresenter<AttWorkerListPresenter>(presenter)
        , AttWorkerListModelContract {

    override fun getAttWorkerList(projectUuid: String, groupUuid: String, pageNum: Int, pageSize: Int) {
        // A detached presenter makes no request at all.
        if (isDetached) return

        // Page numbers go out as strings, and the host activity must be a LifecycleProvider or the
        // cast throws ClassCastException.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .getPresenceData(projectUuid, groupUuid, pageNum.toString(), pageSize.toString()),
                view.activity as LifecycleProvider<*>)
                .subscribe(object : CallBack<HttpListResponse<AttWorkerListEntity>>(view.view) {
                    // The base CallBack runs first, and the view is updated only after that.
                    override fun onSuccess(response: HttpListResponse<AttWorkerListEntity>?) {
                        super.onSuccess(response)

                        if (view.view != null) {
                            // The total comes from endRow, or 0 when the response or endRow is
                            // null; an endRow of 20 becomes 20L. A null response gives an empty
                            // list.
                            view.view?.showAttWorkers(response?.endRow?.toLong() ?: 0,
                                    if (response == null) emptyList() else response.list)
                        }
                    }
                })
    }

    /**
     * Same flow as getAttWorkerList, but it calls getLeaveData instead of getPresenceData.
     */
    override fun getSignInAttWorkerList(projectUuid: String, groupUuid: String, pageNum: Int, pageSize: Int) {
        if (isDetached) return

        LogUtils.log("getSignInAttWorkerList AttWorkerListModule")

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .getLeaveData(projectUuid, groupUuid, pageNum.toString(), pageSize.toString()),
                view.activity as LifecycleProvider<*>)
                .subscribe(object : CallBack<HttpListResponse<AttWorkerListEntity>>(view.view) {
                    override fun onSuccess(response: HttpListResponse<AttWorkerListEntity>?) {
                        super.onSuccess(response)

                        if (view.view != null) {
                            view.view?.showAttWorkers(response?.endRow?.toLong() ?: 0,
                                    if (response == null) emptyList() else response.list)
                        }
                    }
                })
    }

}
