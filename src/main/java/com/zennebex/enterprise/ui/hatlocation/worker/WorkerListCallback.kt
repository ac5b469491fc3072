/*
 * Function object that forwards the workers loaded for a project and date to the presenter's view,
 * doing nothing if it is null.
 */
package com.zennebex.enterprise.ui.hatlocation.worker

import com.zennebex.enterprise.data.entity.LocationWorkerEntity

class WorkerListCallback(private val presenter: WorkerLocationPresenter) : (List<LocationWorkerEntity>?) -> Unit{
    override fun invoke(list: List<LocationWorkerEntity>?) {
        presenter.view?.showWorkers(list)
    }
}
