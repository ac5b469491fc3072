/*
 * Delivers fetched route entries to the presenter's view together with the worker entity captured
 * when the request was made.
 */
package com.zennebex.enterprise.ui.hatlocation.worker

import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.enterprise.data.entity.WorkerRouteEntity

class WorkerRoutesCallback(private val presenter: WorkerLocationPresenter,
                           private val workerEntity: LocationWorkerEntity) : (List<WorkerRouteEntity>?) -> Unit{
    override fun invoke(list: List<WorkerRouteEntity>?) {
        presenter.view?.showWorkerRoutes(list, workerEntity)
    }
}
