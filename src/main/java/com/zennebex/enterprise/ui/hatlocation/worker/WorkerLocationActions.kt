package com.zennebex.enterprise.ui.hatlocation.worker

import com.zennebex.enterprise.data.entity.LocationWorkerEntity

/**
 * Requests for the worker location screen; each result reaches the view through the matching
 * WorkerLocationView method.
 */
interface WorkerLocationActions {

    /**
     * 加载围栏列表
     * @param projectUuid String
     */
    fun loadFenceItems(projectUuid: String)

    /***
     * 加载工人的数量
     * @param projectUuid String
     */
    fun loadWorkerNumbers(projectUuid: String)

    /***
     * 加载月份
     * @param projectUuid String
     */
    fun loadWorkerRecordByMonth(projectUuid: String, month: String, workerUuid: String = "")

    /***
     * 加载工人列表
     * @param projectUuid String
     */
    fun loadWorkers(projectUuid: String, time: String)

    /***
     * 加载工人的路线
     * @param projectUuid String
     */
    fun loadWorkerRoutes(projectUuid: String, time: String, entity: LocationWorkerEntity)
}
