/*
 * Publishes a project's index statistics through stat. loadStat enqueues the call via
 * IndexStatCallback, setting the LiveData to the result on success and to null on any error, so
 * observers must handle null.
 */
package com.zennebex.enterprise.ui.index

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.entity.IndexStatEntity

class IndexStatViewModel : ViewModel() {

    private val _stat = MutableLiveData<IndexStatEntity>()
    val stat: LiveData<IndexStatEntity> = _stat

    fun loadStat(projectUuid: String?) {
        fetchStat(projectUuid, {
            _stat.value = it
        }, { _, _ ->
            _stat.value = null
        })

    }

    private fun fetchStat(
            projectUuid: String?,
            onSuccess: (stat: IndexStatEntity) -> Unit,
            onError: (code: Int, msg: String) -> Unit) {
        ApiFactory.getProjectService().getCountDataCall(projectUuid).enqueue(IndexStatCallback(onError, onSuccess))
    }
}
