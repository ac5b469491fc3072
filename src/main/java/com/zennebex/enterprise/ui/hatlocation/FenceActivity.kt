/*
 * Shows a project's geofences and worker locations on an AMap map. The project UUID comes from the
 * launch intent. On init the presenter is asked for fence items and worker counts, and its
 * callbacks into the WorkerLocationView methods draw circle and polygon fences, fill the counters
 * and feed the calendar fragment. A date picked in that fragment is assigned to mCurrentDate,
 * whose observer sends the date-based requests again; picking a worker requests that worker's
 * route. The route's last point becomes a status marker, and the detail panel can either draw the
 * whole route as a polyline or animate a marker along it with a MovingPointOverlay, which is
 * released before each new run and on destroy.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.zennebex.commlibrary.util.DateUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.FenceItemBean
import com.zennebex.enterprise.data.entity.FenceWorkerNumberBean
import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.enterprise.data.entity.WorkerRouteEntity
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.hatlocation.worker.WorkerLocationActions
import com.zennebex.enterprise.ui.hatlocation.worker.WorkerLocationPresenter
import com.zennebex.enterprise.ui.hatlocation.worker.WorkerLocationView
import com.zennebex.enterprise.ui.worker.WorkDetailActivity
import com.zennebex.enterprise.util.convertFromBaidu
import com.zennebex.enterprise.util.setVisible
import kotlinx.android.synthetic.main.activity_fence.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import kotlin.properties.Delegates

class FenceActivity : BaseToolbarActivity(), WorkerLocationView {

    private val presenter: WorkerLocationActions by lazy { WorkerLocationPresenter(this, this) }
    /**
     * After a recreation the fragment manager already holds the calendar fragment under
     * CALENDAR_FRAGMENT, so that instance is reused; a new one is made only when the tag finds
     * nothing.
     */
    private val workerPanel by lazy {
        supportFragmentManager.findFragmentByTag(CALENDAR_FRAGMENT) as? WorkerCalendarFragment
            ?: WorkerCalendarFragment()
    }
    /**
     * The playback overlay in use; drawWorkerPath replaces it on each play and releaseOverlay
     * destroys it.
     */
    private var pointOverlay: MovingPointOverlay? = null
    /**
     * The last fence list from the presenter, kept so the fences can be drawn again after the map
     * is cleared on a date change.
     */
    private var fenceItems: List<FenceItemBean> = listOf()

    // Reloads the worker data whenever the selected date changes
    private var mCurrentDate by Delegates.observable(
        DateUtils.formatNow("yyyy-MM-dd")
    ) { _, _, _ ->
        loadWorkerCount()
        // Both requests run on every assignment, even one that repeats the current date; the
        // initial value set above triggers neither.
        loadFences()
    }


    /**
     * Empty until onCreate reads the intent extra; every presenter request sends it.
     */
    private var projectUuid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so it is already set for anything the base class runs during
        // creation; a missing extra becomes an empty string.
        projectUuid = intent?.getStringExtra(PROJECT_UUID) ?: ""
        super.onCreate(savedInstanceState)
        // The MapView gets its lifecycle calls forwarded by hand; onPause, onResume and onDestroy
        // below do the same.
        map_view.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        configureMapUi()
        setupCalendar()
        // Only fence items and worker numbers are requested here; the date-based requests follow
        // from showFenceItems.
        loadInitialData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fence
    }

    override fun getTitleText(): String {
        return "室外人员定位"
    }

    /**
     * Draws the fences first, then sends both date-based requests for mCurrentDate; a null list is
     * stored as empty and draws nothing.
     */
    override fun showFenceItems(list: List<FenceItemBean>?) {
        fenceItems = list ?: listOf()
        drawFences(fenceItems)
        empty_view.hide()
        setupWorkerListButton()
        loadFences()
        loadWorkerCount()
    }

    override fun showWorkers(list: List<LocationWorkerEntity>?) {
        // A null result is shown as an empty list.
        workerPanel.setWorkers(list ?: listOf())
    }

    @SuppressLint("SetTextI18n")
    override fun showWorkerNumber(bean: FenceWorkerNumberBean?) {
        // A null result leaves the previous counts on screen.
        if (bean == null) return
        txt_in_number.text = "在线人数:${bean.onlinePersonNum}人"
        txt_out_number.text = "离线人数:${bean.offlinePersonNum}人"
    }

    override fun showMonths(list: Array<String>?) {
        if (list == null) return
        workerPanel.setSchemeDates(list.toMutableList())
    }

    override fun showWorkerRoutes(list: List<WorkerRouteEntity>?, worker: LocationWorkerEntity) {
        // A null or empty route leaves the map and panel unchanged; otherwise the last entry is
        // taken as the worker's current position.
        if (list.isNullOrEmpty()) return
        // A missing helmet status becomes -1, which falls to the default marker icon.
        showWorkerPosition(worker.helmetStatus ?: -1, list.last())
        showWorkerDetail(worker, list)
    }

    override fun showMessage(message: String?) {
        empty_view.show(message, "")
    }

    override fun showLoading() {
        empty_view.show(true)
    }

    override fun hideLoading() {
    }

    /**
     * The two play buttons are always shown opposite the detail, voice and path buttons; the
     * default false shows those three and hides playback.
     */
    private fun setControlsVisible(visible: Boolean = false) {
        btn_play.setVisible(visible)
        btn_play_ext.setVisible(visible)
        btn_detail.setVisible(!visible)
        btn_voice.setVisible(!visible)
        btn_show_path.setVisible(!visible)
    }

    private fun setupCalendar() {
        workerPanel.setOnWorkerSelectedListener(object : WorkerSelectListener {
            override fun onTimeChanged(time: String) {
                // Assigning the date runs the observer's two presenter requests.
                mCurrentDate = time
                ly_worker_local.setVisible(false)
                setControlsVisible(false)
                // clear() removes every overlay, fences included, so the fences are drawn again.
                map_view?.map?.clear()
                drawFences(fenceItems)
            }

            override fun onWorkerSelected(worker: LocationWorkerEntity) {
                loadWorkerRoute(worker)
            }
        })
        // The fragment is added only when none exists under the tag, so a recreated activity does
        // not add a second copy.
        if (supportFragmentManager.findFragmentByTag(CALENDAR_FRAGMENT) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, workerPanel, CALENDAR_FRAGMENT).commit()
        }
    }

    private fun configureMapUi() {
        // Hides the map's built-in controls; the null-safe chain skips this when the map view or
        // map is absent.
        map_view?.map?.uiSettings?.apply {
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isScaleControlsEnabled = false
        }
    }

    private fun setupWorkerListButton() {
        // Adds a toolbar text button that opens the worker list for this project.
        addTextButton("人员列表") {
            WorkerListActivity.start(this, projectUuid)
        }
    }

    private fun drawFences(list: List<FenceItemBean>) {
        if (list.isEmpty()) return
        // Circles are chosen by type == 2 and polygons by isRoundness being false with a non-empty
        // json; the two tests read different fields and are applied independently.
        val roundList = list.filter {
            it.type == 2
        }
        val polygon = list.filterNot {
            it.isRoundness
        }.filter {
            !it.json.isNullOrEmpty()
        }
        roundList.forEach {
            drawCircleFence(it)
        }
        polygon.forEach {
            drawPolygonFence(it)
        }
        // The camera centres on the first point of the last fence that has points, at zoom 16 with
        // no tilt or bearing; if no fence has points the method ends after drawing.
        val last = list.filter { !it.json.isNullOrEmpty() }.lastOrNull() ?: return
        val json = last.json?.get(0)
        json?.let {
            // json keeps y as latitude and x as longitude, and each point goes through
            // convertFromBaidu before use on this map.
            val latlng = convertFromBaidu(LatLng(it.y, it.x))
            val cu = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    latlng,
                    16f, 0f, 0f
                )
            )
            map_view?.map?.animateCamera(cu, object : AMap.CancelableCallback {
                override fun onFinish() {

                }

                override fun onCancel() {
                }

            })
        }

    }

    private fun drawCircleFence(bean: FenceItemBean) {
        try {
            // A circle uses only the first point: it is the centre and its r is the radius in
            // metres.
            bean.json?.firstOrNull()?.let {
                val ll = convertFromBaidu(LatLng(it.y, it.x))
                // Fill and stroke colours begin with alpha B3, about 70% opacity; the 2 dp stroke
                // is turned into pixels with dip.
                map_view?.map?.addCircle(
                    CircleOptions()
                        .center(
                            ll
                        )
                        .radius(it.r)
                        .fillColor(Color.parseColor("#B3D2E2F4"))
                        .strokeColor(
                            Color.parseColor("#B34494F0")
                        )
                        .strokeWidth(dip(2).toFloat())
                )
            }
        } catch (e: Exception) {
            // a fence with unusable coordinates is skipped
        }
    }

    private fun drawPolygonFence(bean: FenceItemBean) {
        try {
            // Every point becomes a polygon vertex in order; a null json returns without drawing.
            val list = bean.json?.map {
                convertFromBaidu(LatLng(it.y, it.x))
            } ?: return
            map_view?.map?.addPolygon(
                PolygonOptions()
                    .addAll(list)
                    .fillColor(Color.parseColor("#B3D2E2F4"))
                    .strokeColor(Color.parseColor("#B34494F0"))
                    .strokeWidth(dip(2).toFloat())
            )
        } catch (e: Exception) {
            // a fence with unusable coordinates is skipped
        }
    }

    private fun loadFences() {
        // Both load helpers send the current projectUuid together with mCurrentDate.
        presenter.loadWorkerRecordByMonth(projectUuid, mCurrentDate)
    }

    private fun loadWorkerCount() {
        presenter.loadWorkers(projectUuid, mCurrentDate)
    }

    private fun loadWorkerRoute(worker: LocationWorkerEntity) {
        presenter.loadWorkerRoutes(
            projectUuid, mCurrentDate, worker
        )
    }

    private fun showStatusTip(tip: String, color: Int, icon: Int) {
        txt_tip.text = tip
        txt_tip.setTextColor(color)
        img_tip.setImageResource(icon)
    }


    private fun showWorkerDetail(
        worker: LocationWorkerEntity,
        list: List<WorkerRouteEntity>
    ) {
        // Each call replaces all the click listeners, so they act on the latest worker and route.
        ly_worker_local.setVisible(true)
        btn_play.setVisible(false)
        btn_play_ext.setVisible(false)
        // The panel opens with the detail, voice and path buttons visible and playback hidden.
        setControlsVisible(false)
        btn_play.setOnClickListener {
            drawWorkerPath(list)
        }
        btn_play_ext.setOnClickListener {
            pointOverlay?.stopMove()
            setControlsVisible(false)
        }
        btn_detail.setOnClickListener {
            WorkDetailActivity.start(this, worker.inOutUuid ?: "")
        }
        btn_voice.setOnClickListener {
            SendVoiceActivity.start(
                this,
                arrayListOf(worker.imei ?: ""),
                worker.inOutUuid ?: ""
            )
        }
        // Drawing the path switches the panel to playback controls; btn_play_ext and the end of
        // playback switch it back.
        btn_show_path.setOnClickListener {
            drawWorkerRoute(list)
            setControlsVisible(true)
        }
        txt_name.text = worker.workerName ?: ""
        txt_sex.text = worker.sex ?: ""
        txt_phone.text = worker.mobile ?: ""
        // Helmet status 0, 1 and 2 each get their own tip text and colour; any other value, null
        // included, gets the default tip.
        when (worker.helmetStatus) {
            0 -> {
                showStatusTip(
                    "未受控", Color.parseColor("#999999"),
                    2131230901
                )
            }
            1 -> {
                showStatusTip(
                    "在线", Color.parseColor("#06C88C"),
                    2131230898
                )
            }
            2 -> {
                showStatusTip(
                    "低电量", Color.parseColor("#F5A623"),
                    2131230897
                )
            }
            else -> {
                showStatusTip(
                    "未知", Color.parseColor("#FF4D52"),
                    2131230899
                )
            }
        }
    }

    private fun showWorkerPosition(status: Int, worker: WorkerRouteEntity) {
        val map = map_view?.map ?: return
        // clear() also removes the fences and earlier markers, leaving only this worker's marker.
        map.clear()
        // Missing coordinates fall back to 0.0.
        val latlng = convertFromBaidu(LatLng(worker.latitude?.toDouble() ?: .0,
            worker.longitude?.toDouble() ?: .0))
        // Uses the same status codes as the tip in showWorkerDetail, and any other value gets the
        // default icon.
        val iconRes = when (status) {
            2 -> 2131230883
            1 -> 2131230884
            0 -> 2131230886
            else -> 2131230885
        }
        map.addMarker(
            MarkerOptions()
                .position(latlng)
                .draggable(false)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            iconRes
                        )
                    )
                )
        )

        // Zooms in to 19 on the worker, closer than the fence view's 16.
        val cu = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                latlng,
                19f, 0f, 0f
            )
        )

        map_view?.map?.animateCamera(cu, object : AMap.CancelableCallback {
            override fun onFinish() {
            }

            override fun onCancel() {
            }

        })

    }

    private fun drawWorkerPath(list: List<WorkerRouteEntity>) {
        // Kept mutable because the point at the start index found below is overwritten in place.
        val poiToList = list.map {
            convertFromBaidu(LatLng(it.latitude?.toDouble() ?: .0,
                it.longitude?.toDouble() ?: .0))
        }.toMutableList()
        if (poiToList.isEmpty()) {
            Toast.makeText(this, "该人员无轨迹信息", Toast.LENGTH_SHORT).show()
            return
        }

        map_view.map?.run {
            val bs = LatLngBounds.Builder()
            poiToList.forEach {
                bs.include(it)
            }
            // Fits every route point with 50 px padding before playback starts.
            animateCamera(CameraUpdateFactory.newLatLngBounds(bs.build(), 50))
            val smoothMarker = addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(2131230896))
                    .anchor(0.5f, 0.5f)
            )
            // Each play releases the previous overlay before building a new one.
            releaseOverlay()
            pointOverlay = MovingPointOverlay(this, smoothMarker)
            val startPoint = poiToList[0]
            // The first value of the returned pair is taken as the start index: the point there is
            // replaced with startPoint, and the list is cut to begin at it. Because startPoint
            // comes from index 0, a result of 0 keeps the whole route, so 5 points stay 5.
            val result =
                SpatialRelationUtil.calShortestDistancePoint(poiToList, startPoint)
            poiToList[result.first] = startPoint
            val newList = poiToList.subList(result.first, poiToList.size)
            pointOverlay?.setPoints(newList)
            // The remaining route is played over 6 seconds.
            pointOverlay?.setTotalDuration(6)
            pointOverlay?.setMoveListener { distance ->
                // remaining distance reaches zero when playback ends
                if (distance == .0) {
                    smoothMarker.remove()
                    // View changes go through runOnUiThread so they run on the main thread,
                    // whatever thread reports the move.
                    runOnUiThread {
                        setControlsVisible(false)
                    }
                }
            }
            pointOverlay?.startSmoothMove()
        }
    }

    private fun releaseOverlay() {
        if (pointOverlay != null) {
            pointOverlay?.run {
                // The listener is cleared first so the end-of-playback handler is detached before
                // the overlay is destroyed.
                setMoveListener(null)
                destroy()
            }
        }
    }

    override fun onDestroy() {
        // The overlay is released before the map view it draws on is destroyed.
        releaseOverlay()
        map_view.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    private fun loadInitialData() {
        presenter.loadFenceItems(projectUuid)
        presenter.loadWorkerNumbers(projectUuid)
    }

    private fun drawWorkerRoute(list: List<WorkerRouteEntity>) {
        val poiToList = list.map {
            convertFromBaidu(LatLng(it.latitude?.toDouble() ?: .0,
                it.longitude?.toDouble() ?: .0))
        }
        if (poiToList.isEmpty()) {
            Toast.makeText(this, "该人员无轨迹信息", Toast.LENGTH_SHORT).show()
            return
        }

        map_view.map?.run {
            // Unlike drawWorkerPath, this keeps existing overlays and adds a 10 px polyline
            // through every point.
            addPolyline(
                PolylineOptions().addAll(poiToList).width(10f).color(
                    Color.parseColor("#2A6DFB")
                )
            )
            val bs = LatLngBounds.Builder()
            poiToList.forEach {
                bs.include(it)
            }
            // Uses 100 px padding, twice the padding used for playback.
            animateCamera(CameraUpdateFactory.newLatLngBounds(bs.build(), 100))
        }

    }


    companion object {

        private const val PROJECT_UUID = "PROJECT_UUID"

        private const val CALENDAR_FRAGMENT = "CALENDAR_FRAGMENT"

        /**
         * Launches the screen with the project UUID under PROJECT_UUID, which onCreate reads back.
         */
        fun start(context: Context, projectUuid: String) {
            context.startActivity<FenceActivity>(
                PROJECT_UUID to projectUuid)
        }
    }

}
