package com.zennebex.enterprise

import android.app.Application
import kotlin.properties.Delegates

// The running application, set in App.onCreate
lateinit var INSTANCE: Application

/**
 * Reading before App.onCreate assigns it throws IllegalStateException.
 */
var appContext: Application by Delegates.notNull()
