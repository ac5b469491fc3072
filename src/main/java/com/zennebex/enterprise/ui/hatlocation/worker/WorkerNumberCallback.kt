/*
 * Passes the worker-number bean loaded by loadWorkerNumbers to the presenter's view, doing nothing
 * while the view is null.
 */
package com.zennebex.enterprise.ui.hatlocation.worker

import com.zennebex.enterprise.data.entity.FenceWorkerNumberBean

class WorkerNumberCallback(private val presenter: WorkerLocationPresenter) : (FenceWorkerNumberBean?) -> Unit{
    override fun invoke(bean: FenceWorkerNumberBean?) {
        presenter.view?.showWorkerNumber(bean)
    }
}
