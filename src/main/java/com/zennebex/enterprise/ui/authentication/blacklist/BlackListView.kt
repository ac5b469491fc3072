/*
 * Contract through which the blacklist presenter hands the loaded worker blacklist record to the
 * view.
 */
package com.zennebex.enterprise.ui.authentication.blacklist

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.WorkerBlackList

interface BlackListView : PresenterView {
    fun showWorkerBlackList(workerBlackList: WorkerBlackList)
}
