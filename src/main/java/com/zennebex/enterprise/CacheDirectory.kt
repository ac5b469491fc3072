/*
 * Returns the external cache directory path, or the internal files directory when there is no
 * external cache, creating the directory if it is absent.
 */
package com.zennebex.enterprise

import java.io.File

object CacheDirectory {
    fun getCachePath(): String {
        val webviewCacheDir = AppContext.externalCacheDir?.path ?: AppContext.filesDir.path
        val file = File(webviewCacheDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }
}
