/*
 * Display operations the worker location presenter calls as each request completes; every payload
 * may be null.
 */
package com.zennebex.enterprise.ui.hatlocation.worker

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.FenceItemBean
import com.zennebex.enterprise.data.entity.FenceWorkerNumberBean
import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.enterprise.data.entity.WorkerRouteEntity

interface WorkerLocationView : PresenterView {
    fun showFenceItems(items: List<FenceItemBean>?)

    fun showWorkerNumber(bean: FenceWorkerNumberBean?)

    fun showWorkers(workers: List<LocationWorkerEntity>?)

    /**
     * workerEntity is the same non-null object that was passed to loadWorkerRoutes.
     */
    fun showWorkerRoutes(routes: List<WorkerRouteEntity>?, workerEntity: LocationWorkerEntity)

    fun showMonths(months: Array<String>?)
}
