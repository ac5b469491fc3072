package com.zennebex.enterprise.cache

import android.content.Context
import androidx.core.content.edit
import com.zennebex.enterprise.AppContext

object HelmetCache {

    /**
     * Opened lazily on first access, so AppContext must be set before this cache is read.
     */
    private val preferences by lazy { AppContext.getSharedPreferences("HelmetCache", Context.MODE_PRIVATE) }

    var checkProjectUuid: String
        get() {
            // A missing or null value reads as an empty string, so callers never get null.
            return preferences.getString("CHECK_PROJECT_UUID", "") ?: ""
        }
        set(value) {
            preferences.edit {
                putString("CHECK_PROJECT_UUID", value)
                apply()
            }
        }

}
