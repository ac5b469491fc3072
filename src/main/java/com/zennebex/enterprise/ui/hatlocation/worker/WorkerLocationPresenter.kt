/*
 * Sends the report-service requests behind the worker location screen and routes each result to
 * the view. Each load method hands its request to subscribeCall and registers a small callback
 * object as the success handler. That callback reads the presenter's view only when the result
 * arrives, so a view that is gone by then is skipped. Four of the five requests pass true as an
 * extra argument; the fence list request does not.
 */
package com.zennebex.enterprise.ui.hatlocation.worker

import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter

class WorkerLocationPresenter(v: WorkerLocationView, a: BaseActivity) :
    BaseMvpPresenter<WorkerLocationView, BaseActivity>(v, a), WorkerLocationActions {

    override fun loadFenceItems(projectUuid: String) {
        subscribeCall(ApiFactory.getReportService().getFenceList(projectUuid)) {
            it.success(FenceItemsCallback(this@WorkerLocationPresenter))
        }
    }

    override fun loadWorkerNumbers(projectUuid: String) {
        subscribeCall(ApiFactory.getReportService().getOnlineOfflineCount(projectUuid), true) {
            it.success(
                WorkerNumberCallback(this@WorkerLocationPresenter)
            )
        }
    }

    override fun loadWorkerRoutes(
        projectUuid: String,
        time: String,
        entity: LocationWorkerEntity
    ) {
        subscribeCall(
            ApiFactory.getReportService().getWorkerRoute(
                entity.workerUuid ?: "",
                projectUuid,
                time
            ),
            true
        ) {
            // The entity travels with the callback so the view can pair the returned routes with
            // the worker they were requested for.
            it.success(
                WorkerRoutesCallback(
                    this@WorkerLocationPresenter,
                    entity
                )
            )
        }
    }

    override fun loadWorkerRecordByMonth(projectUuid: String, month: String, workerUuid: String) {
        subscribeCall(
            ApiFactory.getReportService().getMonthlyLocationRecord(
                projectUuid,
                month,
                workerUuid
            ),
            true
        ) {
            it.success(
                MonthsCallback(this@WorkerLocationPresenter)
            )
        }
    }

    override fun loadWorkers(projectUuid: String, time: String) {
        subscribeCall(
            ApiFactory.getReportService().getWorkersWithLocationByDate(
                projectUuid,
                time
            ),
            true
        ) {
            it.success(WorkerListCallback(this@WorkerLocationPresenter))
        }
    }
}
