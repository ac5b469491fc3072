/*
 * Hosts an AMap `MapView` inside a fragment and passes the fragment lifecycle on to it, so
 * subclasses can draw through `map`. The view is found and created in `onViewCreated`. Pause,
 * resume, low-memory and save-state calls are then forwarded. `onDestroy` destroys the view and
 * drops the reference before the superclass runs. Every forward is a null-safe call, so callbacks
 * before `onViewCreated` or after `onDestroy` do nothing.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.zennebex.enterprise.R
import com.zennebex.enterprise.ui.base.BaseFragment

open class MapFragment : BaseFragment() {

    private var mapView: MapView? = null

    /**
     * Null until `onViewCreated` finds the view and again after `onDestroy`, so subclasses must
     * null-check it.
     */
    protected val map: AMap? get() = mapView?.map

    override fun onDestroy() {
        try {
            mapView?.onDestroy()
            // Clearing the reference turns later lifecycle forwards into no-ops instead of calls
            // on a destroyed view.
            mapView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            mapView?.onLowMemory()
        } catch (e: Exception) {}
    }

    override fun onPause() {
        super.onPause()
        try {
            mapView?.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            mapView?.onResume()
        } catch (e: Exception) {}
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            mapView?.onSaveInstanceState(outState)
        } catch (e: Exception) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(R.id.map_view)
        // Passing `savedInstanceState` lets the map restore what `onSaveInstanceState` wrote into
        // the bundle.
        mapView?.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        // This layout must contain `R.id.map_view`, or `mapView` stays null and every forward is
        // skipped.
        return R.layout.fragment_map_container
    }

}
