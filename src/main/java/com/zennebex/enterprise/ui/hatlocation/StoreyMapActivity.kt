/*
 * Shows a project's building storeys as markers on an AMap map and opens a detail screen when one
 * is tapped and confirmed. The map view receives this activity's lifecycle calls, and initMap asks
 * the presenter for the storeys of projectUuid, which initData reads from the intent. The
 * presenter answers through showStoreys or showMessage. showStoreys keeps only storeys that have
 * coordinates, animates the camera to the first one, and only when that animation finishes draws
 * the markers and sets the click listener. Marker drawing runs in coroutines on a Main-dispatcher
 * scope that onDestroy cancels.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.zennebex.commlibrary.util.LogUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.StoreyBean
import com.zennebex.enterprise.data.entity.StoreyWorkerBean
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.hatlocation.storey.StoreyLoader
import com.zennebex.enterprise.ui.hatlocation.storey.StoreyPresenter
import com.zennebex.enterprise.ui.hatlocation.storey.StoreyView
import com.zennebex.enterprise.util.convertFromBaidu
import org.jetbrains.anko.internals.AnkoInternals
import kotlinx.android.synthetic.main.activity_storey_map.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class StoreyMapActivity : BaseToolbarActivity(), CoroutineScope, StoreyView {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Own scope backing coroutineContext, so every launch in this activity is cancelled together
     * in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var projectUuid = ""
    /**
     * A single dialog instance is created lazily and reused for every marker tap.
     */
    private val dialog by lazy { StoreyDialogFragment() }
    private val presenter: StoreyLoader by lazy { StoreyPresenter(this,this) }
    private var aMap: AMap? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_storey_map
    }

    override fun getTitleText(): String {
        return "项目详情"
    }

    override fun initData() {
        super.initData()
        // A missing extra or intent leaves projectUuid as an empty string rather than null.
        projectUuid = intent?.getStringExtra(PROJECT_UUID).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView must receive onCreate before initMap reads map_view.map.
        map_view.onCreate(savedInstanceState)
        initMap()
    }

    override fun onDestroy() {
        // Cancelling first stops a marker-drawing coroutine still in flight before the map view is
        // destroyed below.
        scope.cancel()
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

    private fun loadStoreys() {
        presenter.loadStoreys(projectUuid)
    }

    private fun initMap() {
        aMap = map_view.map
        aMap?.uiSettings?.apply {
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isScaleControlsEnabled = false
        }
        loadStoreys()
    }

    /**
     * Draws the markers and then wires marker taps to the storey dialog. If no marker could be
     * added, it shows the empty view and sets no listener.
     */
    private fun setMapMaker(projectList: List<StoreyBean>) {
        launch(Dispatchers.Main) {
            val markerIds = drawMarker(projectList)
            if (markerIds.isEmpty()) {
                showEmptyView("该项目没有楼栋信息")
                return@launch
            }
            aMap?.setOnMarkerClickListener { marker ->
                val bean = projectList.firstOrNull {
                    // Maps the tapped marker's id back to a storey uuid through the table built in
                    // drawMarker, then takes the first storey with that uuid.
                    it.uuid == markerIds[marker.id].orEmpty()
                }
                if (bean != null) {
                    // Highlight the selected marker while its dialog is shown
                    setMarkerIcon(marker, R.drawable.icon_otp)
                    dialog.showDialog(this@StoreyMapActivity.supportFragmentManager) {
                        setStorey(bean)
                        setOnDismissListener {
                            // Restores the normal icon once the dialog closes, undoing the
                            // highlight above.
                            setMarkerIcon(marker, R.drawable.icon_ntp)
                        }
                        setOnConfirmClickListener {
                            startDetail(bean)
                        }
                    }
                }
                // Returning true marks the click as handled whether or not a storey was found.
                true
            }
        }
    }

    /**
     * Adds a marker for every storey and returns a map of marker id to storey uuid.
     */
    private suspend fun drawMarker(projectList: List<StoreyBean>): HashMap<String, String> {
        // Runs on the IO dispatcher and returns the marker-id-to-uuid table to the Main coroutine
        // in setMapMaker.
        return withContext(Dispatchers.IO) {
            val markerIds = HashMap<String, String>()
            for (project in projectList) {
                try {
                    val latLng =
                        LatLng(project.latitude?.toDouble() ?: 0.0, project.longitude?.toDouble() ?: 0.0)
                    val convertLatLng = this@StoreyMapActivity.convertFromBaidu(latLng)
                    val marker: Marker = aMap?.addMarker(
                        MarkerOptions()
                            .position(convertLatLng)
                            .draggable(false)
                            .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    BitmapFactory.decodeResource(resources, R.drawable.icon_ntp)
                                )
                            )
                    ) ?: continue
                    markerIds[marker.id] = project.uuid
                } catch (e: Exception) {
                    // Storeys with unparsable coordinates are skipped
                }
            }
            markerIds
        }
    }

    /**
     * Decodes the drawable into a new bitmap on every call and swaps it onto the existing marker.
     */
    private fun setMarkerIcon(marker: Marker, iconRes: Int) {
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(resources, iconRes)
            )
        )
    }

    override fun showLoading() {
        empty_view.show(true)
    }

    override fun showStoreys(projectList: List<StoreyBean>?) {
        // A null or empty result shows the empty view instead of moving the camera.
        if (projectList.isNullOrEmpty()) {
            showEmptyView("该项目没有楼栋信息")
            return
        }
        moveCameraToStoreys(projectList)
    }

    override fun showStoreyWorkers(workerList: List<StoreyWorkerBean>?) {

    }
    private fun showEmptyView(text: String) {
        // The retry action switches back to the loading state and requests the storeys again.
        empty_view.show(false, "", text, "重试") {
            empty_view.show(true)
            loadStoreys()
        }
    }
    private fun startDetail(bean: StoreyBean) {
        LogUtils.log("bean = $bean")
        StoreyDetailActivity.start(this, bean.name?:"", bean.uuid)
    }

    override fun hideLoading() {
        empty_view.hide()
    }

    override fun showMessage(msg: String?) {
        showEmptyView(msg ?: "加载失败")
    }
    private fun moveCameraToStoreys(projectList: List<StoreyBean>) {
        val newProjectList = ArrayList<StoreyBean>()
        for (project in projectList) {
            // Drops storeys with a null or blank coordinate. For storeys A with a blank latitude
            // and B with both values, only B is kept and the camera targets B.
            if (project.latitude.isNullOrBlank() || project.longitude.isNullOrBlank()) {
                continue
            }
            newProjectList.add(project)
        }
        if (newProjectList.isEmpty()) {
            showEmptyView("该项目没有楼栋信息")
            return
        }
        // The camera centres on the first remaining storey. CameraPosition takes target, zoom 10,
        // tilt 30 degrees and bearing 0.
        val locationBean = newProjectList[0]
        val latLng = LatLng(
            locationBean.latitude?.toDouble() ?: 0.0,
            locationBean.longitude?.toDouble() ?: 0.0
        )
        val convertLatLng = this@StoreyMapActivity.convertFromBaidu(latLng)
        aMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    convertLatLng,
                    10f,
                    30f,
                    0f
                )
            ),
            object : AMap.CancelableCallback {
                // Markers are drawn only after the camera animation completes, so they are placed
                // on the settled map.
                override fun onFinish() {
                    LogUtils.log("animateCamera onFinish")
                    setMapMaker(newProjectList)
                }

                override fun onCancel() {
                    // When the animation is cancelled, no markers are drawn and the user gets the
                    // retry view.
                    showEmptyView("地图加载失败,请重试.")
                }
            })
    }

    companion object{
        private const val PROJECT_UUID = "PROJECT_UUID"
        fun start(context: Context, projectUuid: String) {
            // Starts this activity with the uuid stored under PROJECT_UUID, the same key initData
            // reads.
            AnkoInternals.internalStartActivity(context, StoreyMapActivity::class.java, arrayOf(PROJECT_UUID to projectUuid))
        }
    }
}
