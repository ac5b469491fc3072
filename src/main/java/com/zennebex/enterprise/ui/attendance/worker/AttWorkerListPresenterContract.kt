/*
 * The calls that a worker-list screen makes on its presenter.
 */
package com.zennebex.enterprise.ui.attendance.worker

interface AttWorkerListPresenterContract  {
    fun getAttWorkerList(projectUuid: String, groupUuid: String, pageNum: Int, pageSize: Int)

    fun getSignInAttWorkerList(projectUuid: String, groupUuid: String, pageNum: Int, pageSize: Int)

}
