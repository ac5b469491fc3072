/*
 * Holds warning types in one lazily created, process-wide instance so that presenters can skip
 * refetching them. Setting replaces the whole list with a copy, and a null argument just empties
 * it.
 */
package com.zennebex.enterprise.ui.hatlocation.voice

import com.zennebex.enterprise.data.entity.WarningTypeEntity

class VoiceTemplateCache {

    private val warningTypes = mutableListOf<WarningTypeEntity>()


    fun setWarningTypes(warningTypes: List<WarningTypeEntity>?) {
        this.warningTypes.clear()
        this.warningTypes.addAll(warningTypes ?: mutableListOf())
    }

    /**
     * Returns the live list, so changes made by callers alter the cache.
     */
    fun getWarningTypes(): MutableList<WarningTypeEntity> {
        return warningTypes
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VoiceTemplateCache() }

        val instance: VoiceTemplateCache
            get() = lazyInstance.value
    }

}
