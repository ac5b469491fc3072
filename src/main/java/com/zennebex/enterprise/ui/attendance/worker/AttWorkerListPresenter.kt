/*
 * Passes worker-list requests for the view to an AttWorkerListModel and adds nothing of its own.
 */
package com.zennebex.enterprise.ui.attendance.worker

import com.zennebex.commlibrary.base.presenter.ActivityPresenter
import com.zennebex.commlibrary.util.LogUtils
import com.zennebex.enterprise.ui.base.BaseActivity

class AttWorkerListPresenter(view: AttWorkerListView, activity: BaseActivity) : ActivityPresenter<AttWorkerListView, BaseActivity>(view, activity)
        , AttWorkerListPresenterContract {

    /**
     * Built with this presenter, so the model reads the view and activity through it; each
     * presenter owns its own model.
     */
    private val model: AttWorkerListModelContract = AttWorkerListModel(this)

    override fun getAttWorkerList(projectUuid: String, groupUuid: String, pageNum: Int, pageSize: Int) {
        model.getAttWorkerList(projectUuid, groupUuid, pageNum, pageSize)
    }

    override fun getSignInAttWorkerList(projectUuid: String, groupUuid: String, pageNum: Int, pageSize: Int) {
        LogUtils.log("getSignInAttWorkerList AttWorkerListPresenter")
        model.getSignInAttWorkerList(projectUuid, groupUuid, pageNum, pageSize)
    }
}
