/*
 * Wraps any value with a uuid, display text and a mutable isSelected flag, so list adapters can
 * mark chosen rows.
 */
package com.zennebex.enterprise.bean

/**
 * equals and hashCode cover all four fields, including isSelected, so toggling selection changes
 * both. An instance used as a hash set element or map key is not found again after the flag flips.
 */
class SelectedItem<T>( val uuid: String, val text: String, val data: T,var isSelected:Boolean){
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SelectedItem<*> -> return false
            else -> {
                if (uuid != other.uuid) return false
                if (text != other.text) return false
                if (data != other.data) return false
                if (isSelected != other.isSelected) return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + text.hashCode()
        // T is unbounded, so data may be null; it then hashes as 0.
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
       return "SelectedItemBean(uuid=$uuid, text=$text, data=$data, select=$isSelected)"
    }
}
