/*
 * Process-wide singleton holding alarm types for WarningPresenter; setTypes replaces the whole
 * contents, and getTypes resets each entry's select flag and returns the backing list itself.
 */
package com.zennebex.enterprise.ui.hatlocation.warning

import com.zennebex.enterprise.data.entity.WarningTypeEntity

class WarningTypeCache private constructor() {

    private val types = mutableListOf<WarningTypeEntity>()

    // Hands out the cached types with their selection state reset
    fun getTypes(): List<WarningTypeEntity> {
        types.forEach {
            it.select = false
        }
        // Callers hold the live list, so a later setTypes changes what they see.
        return types
    }

    fun setTypes(list: List<WarningTypeEntity>?) {
        // Null and empty input both leave the cache empty.
        if (list.isNullOrEmpty()) {
            types.clear()
        } else {
            types.clear()
            types.addAll(list)
        }
    }

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WarningTypeCache()
        }
    }
}
