/*
 * Shows projects as markers on an AMap map and, when a marker is tapped, offers to open that
 * project's worker list. onCreate sets up the map and asks the presenter to load projects; the
 * presenter answers through showLoading, showProjects or showMessage. showProjects drops projects
 * without coordinates, moves the camera to the first one, and draws markers only after that
 * animation finishes. The marker-id-to-uuid map built while drawing is captured by the click
 * listener. Empty results and failures fall back to the empty view, whose retry button reloads.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.graphics.BitmapFactory
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.zennebex.commlibrary.util.LogUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.LocationProjectEntity
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.hatlocation.project.ProjectLocationPresenter
import com.zennebex.enterprise.ui.hatlocation.project.ProjectLocationView
import com.zennebex.enterprise.util.convertFromBaidu
import com.zennebex.enterprise.util.hapticFeedback
import com.zennebex.enterprise.widget.LocationProjectDialog
import kotlinx.android.synthetic.main.activity_project_location.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is its own CoroutineScope on the main dispatcher, so launch runs on the UI thread
 * until cancel() in onDestroy.
 */
class ProjectLocationActivity : BaseToolbarActivity(), ProjectLocationView, CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * Stays null until initMap reads it from map_view; every use goes through ?. so earlier calls
     * do nothing.
     */
    private var aMap: AMap? = null
    private val dialog: LocationProjectDialog by lazy { LocationProjectDialog() }
    private val presenter by lazy { ProjectLocationPresenter(this, this) }

    /**
     * Runs on Dispatchers.Default and returns marker id to projectUuid pairs used to resolve taps.
     */
    private suspend fun drawMarker(projectList: List<LocationProjectEntity>): HashMap<String, String> {
        // 记录覆盖物和项目Id的对应关系
        return withContext(Dispatchers.Default) {
            val markerProjects = HashMap<String, String>()
            projectList.forEach {

                // A project without a uuid gets no marker, since a tap on it could not be mapped
                // back.
                if (it.projectUuid.isNullOrBlank()) return@forEach
                try {
                    val endPoint = convertFromBaidu(LatLng(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0))
                    aMap?.let { map ->
                        val marker = map.addMarker(
                            MarkerOptions()
                                .position(endPoint)
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_marker_blue))))
                        // Only markers that addMarker actually returned are recorded, so the map's
                        // size counts drawn markers.
                        marker?.apply {
                            markerProjects[id] = it.projectUuid
                        }
                    }
                } catch (throwable: Exception) {
                    // projects with unparsable coordinates are skipped
                }
            }
            markerProjects
        }
    }

    private fun loadProjects() {
        presenter.loadProjects(false)
    }

    private fun initMap() {
        aMap = map_view.map
        aMap?.uiSettings?.apply {
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isScaleControlsEnabled = false
        }
        loadProjects()
    }

    /**
     * Example: 5 projects, one with an unparsable latitude, give 4 markers and a header count of
     * 4.
     */
    private fun setMapMaker(projectList: List<LocationProjectEntity>) {
        launch(Dispatchers.Main) {
            val maker = drawMarker(projectList)
            // Empty when every project was skipped or aMap was still null.
            if (maker.isNullOrEmpty()) {
                showEmptyView("没有可用的项目")
                return@launch
            }
            empty_view.hide()
            // Number of engineering projects
            txt_project_number.text = getString(R.string.format_number_of_engineering_projects, maker.size)
            // Each call replaces the listener, so it uses the latest marker map and list;
            // returning true marks the click as handled.
            aMap?.setOnMarkerClickListener {
                val projectId = maker[it.id]
                val entity = projectList.find { amapLocationProjectEntity ->
                    amapLocationProjectEntity.projectUuid == projectId
                }
                if (entity != null) {
                    showProjectDialog(entity)
                }
                true
            }
        }
    }

    private fun showEmptyView(message: String?) {
        empty_view.show(false, "", message, "重试") {
            // Switches to the loading state before reloading.
            empty_view.show(true)
            loadProjects()
        }
    }

    private fun showProjectDialog(entity: LocationProjectEntity) {
        txt_project_number.hapticFeedback()
        // The dialog is created lazily once and reused for every tap.
        dialog.showDialog(supportFragmentManager, this::class.java.simpleName) {
            setEntity(entity)
            setSubmitListener {
                dismiss()
                // An entity reached through a marker has a non-blank uuid, so the empty-string
                // fallback is not hit from here.
                WorkerListActivity.start(this@ProjectLocationActivity, entity.projectUuid ?: "")
            }
        }
    }

    override fun showLoading() {
        empty_view.show(true)
    }

    override fun showProjects(list: List<LocationProjectEntity>?) {
        val projectList = ArrayList<LocationProjectEntity>()
        if (list != null) {
            // Blank latitude or longitude values are removed here; drawMarker still skips values
            // that are present but unparsable.
            projectList.addAll(list.filter {
                !it.longitude.isNullOrBlank() && !it.latitude.isNullOrBlank()
            })
        }

        if (projectList.isEmpty()) {
            showEmptyView("没有可用的项目")
            return
        }
        LogUtils.log("projectList.Size = ${projectList.size}")
        val entity = projectList[0]
        val latLng = LatLng(entity.latitude?.toDoubleOrNull() ?: 0.0, entity.longitude?.toDoubleOrNull() ?: 0.0)
        val endPoint = convertFromBaidu(latLng)
        // Centres on the first project at zoom 10 with no tilt or bearing.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(endPoint, 10f, 0f, 0f))
        aMap?.animateCamera(cameraUpdate, object : AMap.CancelableCallback {
            override fun onFinish() {
                LogUtils.log("animateCamera onFinish")
                // Markers are drawn only after the camera settles; a cancelled animation shows the
                // error view instead.
                setMapMaker(projectList)
            }

            override fun onCancel() {
                showEmptyView("地图加载失败,请重试.")
            }
        })
    }

    override fun showMessage(message: String?) {
        showEmptyView(message ?: "加载失败")
    }

    override fun getLayoutId() = R.layout.activity_project_location

    override fun getTitleText() = "人员定位"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initMap, which reads map_view.map.
        map_view.onCreate(savedInstanceState)
        initMap()
    }

    override fun onDestroy() {
        // Cancels pending marker drawing before the map view is destroyed.
        cancel()
        super.onDestroy()
        map_view.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map_view.onSaveInstanceState(outState)
    }

    companion object
}
