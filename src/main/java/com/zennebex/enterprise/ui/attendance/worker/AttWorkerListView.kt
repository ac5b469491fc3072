/*
 * Receives one page of workers and the total count from the model.
 */
package com.zennebex.enterprise.ui.attendance.worker

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.AttWorkerListEntity

interface AttWorkerListView : PresenterView {
    fun showAttWorkers(totalCount: Long, list: List<AttWorkerListEntity>)
}
