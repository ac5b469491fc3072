/*
 * Parcel boolean read and write extensions that delegate to ParcelCompat; values must be read in
 * the order they were written.
 */
package com.zennebex.enterprise.widget

import android.os.Parcel
import androidx.core.os.ParcelCompat

fun Parcel.readBoolean(): Boolean {
    return ParcelCompat.readBoolean(this)
}

fun Parcel.writeBoolean(value: Boolean) {
    ParcelCompat.writeBoolean(this, value)
}
