/*
 * Forwards fetched month strings to the presenter's view, skipped when null.
 */
package com.zennebex.enterprise.ui.hatlocation.worker

class MonthsCallback(private val presenter: WorkerLocationPresenter) : (Array<String>?) -> Unit{
    override fun invoke(months: Array<String>?) {
        presenter.view?.showMonths(months)
    }
}
