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
        // The two requests run one after the other on the IO dispatcher. Both give null when
        // activity is null.
        val route = activity?.awaitResponse(ApiFactory.reportService.getLastLocation(inOutUuid))
        val types = activity?.awaitResponse(ApiFactory.reportService.getHatAlarmTypes(inOutUuid))

        // Only the first alarm type becomes hatState. With no types, the route is returned
        // unchanged.
        if (route != null && !types.isNullOrEmpty()) {
            route.apply {
                hatState = types?.first()
            }
        }
        route
    }

    fun loadWorkerRoutes(workerUuid: String, projectUuid: String, startDate: String) {
        launchCall(ApiFactory.reportService.getWorkerRoutes(workerUuid, projectUuid, startDate)) {
            view?.showRoutes(it)
        }
    }
}
