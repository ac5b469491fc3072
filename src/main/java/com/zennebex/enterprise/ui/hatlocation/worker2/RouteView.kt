/*
 * Callbacks for WorkerRoutePresenter: a worker's route points and newest location, either possibly
 * null.
 */
package com.zennebex.enterprise.ui.hatlocation.worker2

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.WorkerRouteEntity

interface RouteView: PresenterView {
    fun showRoutes(list: List<WorkerRouteEntity>?)
    fun showLastLocation(route: WorkerRouteEntity?)
}
