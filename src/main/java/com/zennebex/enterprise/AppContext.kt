/*
 * Context wrapper around INSTANCE, created on first access, so INSTANCE must be set before then.
 */
package com.zennebex.enterprise

import android.content.ContextWrapper

object AppContext : ContextWrapper(INSTANCE)
