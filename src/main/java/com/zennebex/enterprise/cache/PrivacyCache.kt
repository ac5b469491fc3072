package com.zennebex.enterprise.cache

import android.content.Context
import androidx.core.content.edit
import com.zennebex.enterprise.AppContext

object PrivacyCache {

    /**
     * Opened lazily on first access, so AppContext must be ready before any read.
     */
    private val preferences by lazy { AppContext.getSharedPreferences("PrivacyCache", Context.MODE_PRIVATE) }

    var privacyChecked: Boolean
        get() {
            // A missing key reads as false, so privacy counts as unchecked until it is first set.
            return preferences.getBoolean("PRIVACY_CHECKED", false)
        }
        set(value) {
            preferences.edit {
                putBoolean("PRIVACY_CHECKED", value)
                apply()
            }
        }

}
