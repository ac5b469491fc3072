/*
 * Callback through which WorkerListPresenter delivers one page of workers, null when the response
 * has no list.
 */
package com.zennebex.enterprise.ui.hatlocation.worker2

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.LocationWorkerEntity

interface WorkerView: PresenterView {
    fun showWorkers(list: List<LocationWorkerEntity>?)
}
