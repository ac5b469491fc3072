/*
 * Receives date changes and worker picks from the worker calendar fragment.
 */
package com.zennebex.enterprise.ui.hatlocation

import com.zennebex.enterprise.data.entity.LocationWorkerEntity

interface WorkerSelectListener {
    /**
     * 当时间改变回调
     */
    fun onTimeChanged(time: String)

    fun onWorkerSelected(data: LocationWorkerEntity)
}
