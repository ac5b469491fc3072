/*
 * Top-level (level 0) entry of an expandable multi-type list in BaseQuickAdapter. It carries a
 * caller-chosen item type and an optional StoreyWorkerBean, and its sub-items are
 * StoreyWorkerMultiItem rows.
 */
package com.zennebex.enterprise.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennebex.enterprise.data.entity.StoreyWorkerBean

class StoreyMultiItem(private val type: Int,val bean: StoreyWorkerBean?) : AbstractExpandableItem<StoreyWorkerMultiItem>(), MultiItemEntity {
    companion object {}

    override fun getLevel(): Int = 0

    override fun getItemType(): Int = type

    /**
     * Equality and hash use only type and bean. Sub-items and the expanded state held by
     * AbstractExpandableItem are ignored, so two entries with equal bean and type compare equal
     * whatever they hold.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StoreyMultiItem -> return false
            else -> {
                if (type != other.type) return false
                if (bean != other.bean) return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (bean?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreyMultiItemBean(type=$type, bean=$bean)"
    }

}
