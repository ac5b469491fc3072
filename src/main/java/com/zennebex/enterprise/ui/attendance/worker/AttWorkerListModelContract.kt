/*
 * Model side of the worker-list flow; it has the same calls as the presenter contract.
 */
package com.zennebex.enterprise.ui.attendance.worker

interface AttWorkerListModelContract {
    fun getAttWorkerList(projectUuid: String, groupUuid: String, pageNum: Int, pageSize: Int)

    fun getSignInAttWorkerList(projectUuid: String, groupUuid: String, pageNum: Int, pageSize: Int)
}
