/*
 * Draws a worker's current position and travelled route on the map provided by MapFragment.
 * showWorkerLocation converts the entity's coordinates with convertFromBaidu, places one marker,
 * wires its click to the route listener and moves the camera there. drawRoute converts a list of
 * entities, clears the map, puts the worker marker back from currentEntity, then draws a polyline
 * and fits the camera to it. showWorkerLocation must run before drawRoute for the marker to
 * survive the clear.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.graphics.BitmapFactory
import android.graphics.Color
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.WorkerRouteEntity
import com.zennebex.enterprise.util.convertFromBaidu

/**
 * 工人路线
 */
class WorkerRouteFragment : MapFragment() {

    /**
     * Gathers points across drawRoute calls and is emptied only when a non-empty call yields no
     * convertible point; each polyline is drawn from that call's own points.
     */
    private val routePoints = mutableListOf<LatLng>()

    private var currentEntity: WorkerRouteEntity? = null

    private var routeListener: (() -> Unit)? = null


    /**
     * 展示当前工人坐在位置
     * */
    fun showWorkerLocation(entity: WorkerRouteEntity, animate: Boolean = true) {
        currentEntity = entity
        context?.let { context ->
            try {
                // A missing latitude or longitude becomes 0.0; any exception in conversion or
                // drawing is printed and the rest of the update is skipped.
                val position = context.convertFromBaidu(
                    LatLng(
                        entity.latitude?.toDouble() ?: 0.0,
                        entity.longitude?.toDouble() ?: 0.0
                    )
                )
                // 为位置增加标记
                val markers = mapOf((entity.workerUuid ?: "") to position)
                // The click hands back the worker uuid, but the route listener ignores it.
                bindMarkerClick(addMarkers(markers)) {
                    routeListener?.invoke()
                }
                val update =
                    CameraUpdateFactory.newCameraPosition(CameraPosition(position, 12f, 30f, 0f))
                map?.animateCamera(update)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 添加标记图标
     */
    private fun addMarkers(markers: Map<String, LatLng>?): Map<String, String> {
        // Maps each added marker's map id to the caller's key; with a null input or no map the
        // result is empty.
        val markerMap = mutableMapOf<String, String>()
        markers?.let {
            for (marker in markers) {
                map?.addMarker(
                    MarkerOptions().position(marker.value).draggable(false).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(context?.resources, R.drawable.img_route)
                        )
                    )
                )?.let {
                    markerMap[it.id] = marker.key
                }
            }
        }
        return markerMap
    }

    private fun bindMarkerClick(markerMap: Map<String, String>, func: (String) -> Unit) {
        map?.setOnMarkerClickListener { marker ->
            func(markerMap[marker.id] ?: "")
            // Returning true marks the click as consumed; an id not in markerMap yields an empty
            // string.
            return@setOnMarkerClickListener true
        }
    }

    fun drawRoute(entityList: List<WorkerRouteEntity>) {
        // An empty list returns before routePoints or the map is touched.
        if (entityList.isEmpty()) {
            return
        }
        val list = mutableListOf<LatLng>()
        entityList.forEach { entity ->
            context?.let { context ->
                try {
                    list.add(
                        context.convertFromBaidu(
                            LatLng(
                                entity.latitude?.toDouble() ?: 0.0,
                                entity.longitude?.toDouble() ?: 0.0
                            )
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (list.isNotEmpty()) {
            routePoints.addAll(list)
            // 绘制路线之前先清空当前地图的所有Marker 这样可以去除多余的数据
            if (routePoints.isNotEmpty()) {
                // Clearing removes every marker and line, so the worker marker is re-added from
                // currentEntity.
                map?.clear()
                // 重新添加当前工人的位置标记
                currentEntity?.let {
                    showWorkerLocation(it, false)
                }
            }
            map?.let { map ->
                // 绘制路线
                val option =
                    PolylineOptions().addAll(list).width(10f).color(Color.parseColor("#2A6DFB"))
                map.addPolyline(option)
                val builder = LatLngBounds.Builder()
                list.forEach {
                    builder.include(it)
                }
                // The bounds cover only this call's points, with 100 pixels of padding; for
                // example, three entities where one conversion throws give a two-point line and
                // bounds over those two.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
            }
        } else {
            routePoints.clear()
        }
    }

    fun setRouteListener(listener: () -> Unit) {
        routeListener = listener
    }
}
