/*
 * Loads a worker's newest location, tagged with an alarm type, and a worker's route for a start
 * date. loadLastLocation runs getHatTypeAndRoute under a loading wrapper, which awaits two
 * requests in turn on the IO dispatcher and merges them.
 */
package com.zennebex.enterprise.ui.hatlocation.worker2

import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.entity.WorkerRouteEntity
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkerRoutePresenter(view: RouteView, activity: BaseActivity) :
        BaseMvpPresenter<RouteView, BaseActivity>(view, activity){

    fun loadLastLocation(inOutUuid: String) {
        launchWithLoading({ getHatTypeAndRoute(inOutUuid) }) {
            view?.showLastLocation(it)
        }
    }

    private suspend fun getHatTypeAndRoute(
            inOutUuid: String
    ): WorkerRouteEntity? = withContext(Dispatchers.IO) {
        // With no activity both requests are skipped and the result is null.
        val route = activity?.let { awaitResponse(it, ApiFactory.getReportService().getNewestLocation(inOutUuid)) }
        val types = activity?.let { awaitResponse(it, ApiFactory.getReportService().getWorkerAlarmTypes(inOutUuid)) }

        // Only the first alarm type is kept as hatState; with no types the route is returned
        // unchanged.
        if (route != null && !types.isNullOrEmpty()) {
            route.apply {
                hatState = types?.first()
            }
        }
        route
    }

    fun loadWorkerRoutes(workerUuid: String, projectUuid: String, startDate: String) {
        // The result goes straight to the view with no success branch.
        launchCall(ApiFactory.getReportService().getWorkerRoute(workerUuid, projectUuid, startDate)) {
            view?.showRoutes(it)
        }
    }
}
