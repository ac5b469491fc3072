/*
 * Child row under a StoreyMultiItem: the constructor's type is returned as the adapter view type,
 * and worker is the optional IndoorPerson it shows.
 */
package com.zennebex.enterprise.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennebex.enterprise.data.entity.IndoorPerson

class StoreyWorkerMultiItem(private val type: Int,val worker: IndoorPerson?) : MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }

    /**
     * Compares only type and worker, so rows for the same person with different types are unequal.
     * A null worker hashes as 0 and equals another null-worker row of the same type.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StoreyWorkerMultiItem -> return false
            else -> {
                if (type != other.type) return false
                if (worker != other.worker) return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (worker?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreyWorkerMultiItemBean(type=$type, bean=$worker)"
    }
}
