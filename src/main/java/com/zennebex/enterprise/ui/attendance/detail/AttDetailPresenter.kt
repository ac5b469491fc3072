/*
 * Loads one attendance detail record and one page of its detail items through the message service,
 * then hands each result to the AttDetailView. The view is read as nullable, so a result that
 * arrives after the view is gone is dropped.
 */
package com.zennebex.enterprise.ui.attendance.detail

import com.zennebex.enterprise.data.entity.AttDetailItem
import com.zennebex.enterprise.data.http.observer.HttpListResponse
import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter

class AttDetailPresenter(view: AttDetailView, activity: BaseActivity) :
    BaseMvpPresenter<AttDetailView, BaseActivity>(view, activity){

    fun loadAttDetail(attDetailUuid: String, attDate: String) {

        subscribeCall(ApiFactory.getMessageService().getAttDetailExt(attDetailUuid, attDate)) {
            it.success { detail -> view?.showAttDetail(detail) }
        }
    }

    fun loadAttDetailList(pageNum: Int, pageSize: Int, projectUuid: String, workerUuid: String, attDate: String) {

        // The service takes pageSize before pageNum, the reverse of this method's parameter order.
        subscribeListCall(ApiFactory.getMessageService()
            .getDayAttInfoPage(pageSize, pageNum, projectUuid, workerUuid, attDate)) {
            // A null response gives the view an empty list rather than null.
            it.success { res: HttpListResponse<AttDetailItem>? -> view?.showAttDetailItems(res?.list ?: emptyList())}
        }
    }
}
