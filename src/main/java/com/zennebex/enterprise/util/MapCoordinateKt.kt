/*
 * Converts a coordinate in Baidu's system into AMap's system, using an AMap CoordinateConverter
 * bound to this context.
 */
package com.zennebex.enterprise.util

import android.content.Context
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng

/**
 * 坐标转换
 */
fun Context.convertFromBaidu(latLng: LatLng): LatLng {
    val converter = CoordinateConverter(this)
    converter.from(CoordinateConverter.CoordType.BAIDU)
    converter.coord(latLng)
    return converter.convert()
}
