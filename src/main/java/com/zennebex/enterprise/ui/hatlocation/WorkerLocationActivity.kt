/*
 * Shows one worker's current location and route on a map. `start` passes four string extras, which
 * `initExtras` reads back. `initData` asks the presenter for the last location, and
 * `showLastLocation` either shows the empty view or stores the entity and places it on
 * `trackFragment`. A date picked in `queryFragment` reaches `loadTrack`, which needs that stored
 * entity and requests the routes that arrive in `showRoutes`. `useEmptyView` sends loading and
 * error feedback to the full-screen empty view until the first route query, and to the base class
 * after it.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zennebex.commlibrary.util.LogUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.WorkerRouteEntity
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.hatlocation.worker2.RouteView
import com.zennebex.enterprise.ui.hatlocation.worker2.WorkerRoutePresenter
import com.zennebex.enterprise.ui.worker.WorkDetailActivity
import com.zennebex.enterprise.util.orDefault
import com.zennebex.enterprise.widget.PersonDetailDialog
import com.qmuiteam.qmui.widget.QMUIEmptyView

/**
 * 人员定位
 */
class WorkerLocationActivity : BaseToolbarActivity(), RouteView {

    companion object {

        /**
         * The extra keys must match those read in `initExtras`.
         */
        @JvmStatic
        fun start(context: Context, inOutUuid: String, name: String, sex: String, phone: String) {
            val starter = Intent(context, WorkerLocationActivity::class.java)
            starter.putExtra("IN_OUT_UUID", inOutUuid)
            starter.putExtra("NAME", name)
            starter.putExtra("SEX", sex)
            starter.putExtra("PHONE", phone)
            context.startActivity(starter)
        }
    }

    /**
     * Lazy, so each is built once per activity and the listeners set in `initView` stay on the
     * same instances that get added.
     */
    private val infoDialog by lazy { PersonDetailDialog() }

    private val queryFragment by lazy { DatePickerFragment() }

    private val trackFragment by lazy { WorkerRouteFragment() }

    private val routePresenter by lazy { WorkerRoutePresenter(this, this) }

    /**
     * Set only by `showLastLocation` once every id and coordinate is non-blank. While it is null,
     * date queries and route taps do nothing.
     */
    private var routeEntity: WorkerRouteEntity? = null

    private var inOutUuid = ""

    private var name = ""

    private var sex = ""

    private var phone = ""

    /**
     * Only `loadTrack` changes this, and nothing here sets it back to true.
     */
    private var useEmptyView = true

    private fun loadTrack(time: String) {
        // Null uuids become empty strings, although `showLastLocation` already rejects blank ones
        // before storing the entity.
        routeEntity?.let {
            useEmptyView = false
            routePresenter.loadWorkerRoutes(it.workerUuid ?: "", it.projectUuid ?: "", time)
        }
    }

    private fun showInfoDialog(entity: WorkerRouteEntity) {
        infoDialog.showDialog(supportFragmentManager, WorkerLocationActivity::class.java.simpleName) {
            setName(name)
            setSex(sex)
            setPhone(phone)
            var stateMap: Pair<String, Int> = "未知" to Color.parseColor("#FF4D52")
            // Each known alarm type maps to a label and colour. Any other value, including a null
            // `hatState`, falls to the else pair.
            stateMap = when (entity.hatState?.alarmType) {
                0 -> "正常" to Color.parseColor("#06C88C")
                1 -> "脱帽" to Color.parseColor("#F5A623")
                2 -> "倒地" to Color.parseColor("#F5A623")
                -1 -> "不受控" to Color.parseColor("#999999")
                else -> "未知" to Color.parseColor("#FF4D52")
            }
            setState(stateMap)
            setDetailListener {
                // Navigation is skipped when no context is available.
                context?.let {
                    WorkDetailActivity.start(it, entity.inOutUuid)
                }
            }
            setVoiceListener {
                context?.let {
                    // The voice screen gets a one-element list holding the imei, or an empty
                    // string if the imei is null.
                    SendVoiceActivity.start(it, arrayListOf(entity.imei ?: ""), entity.inOutUuid ?: "")
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_worker_location
    }

    override fun getTitleText(): String {
        return "人员定位"
    }

    override fun initExtras(bundle: Bundle?) {
        super.initExtras(bundle)
        bundle?.let {
            inOutUuid = it.getString("IN_OUT_UUID") ?: ""
            name = it.getString("NAME").orDefault()
            sex = it.getString("SEX").orDefault()
            phone = it.getString("PHONE").orDefault()
        }
    }

    override fun initData() {
        super.initData()
        routePresenter.loadLastLocation(inOutUuid)
    }

    override fun initView() {
        super.initView()
        // The picker's date string is passed unchanged as the query time.
        queryFragment.setDateListener { loadTrack(it) }
        // A route tap always shows the stored last-location entity, not the item that was tapped.
        trackFragment.setRouteListener {
            routeEntity?.let { showInfoDialog(it) }
        }

        // Both containers are filled in one transaction.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_track, trackFragment)
            .replace(R.id.fl_date_picker, queryFragment)
            .commit()
    }

    override fun showRoutes(list: List<WorkerRouteEntity>?) {
        // Null and empty lists both show a toast, and the map keeps whatever it already showed.
        if (list == null || list.isEmpty()) {
            Toast.makeText(this, "当前时间暂无轨迹信息", Toast.LENGTH_SHORT).show()
        } else {
            trackFragment.drawRoute(list)
        }
    }

    override fun showLastLocation(entity: WorkerRouteEntity?) {
        // All five fields must be non-blank. If any is missing, the empty view shows a message and
        // `routeEntity` keeps its old value.
        if (entity == null || entity.inOutUuid.isNullOrBlank() || entity.projectUuid.isNullOrBlank()
                || entity.workerUuid.isNullOrBlank() || entity.latitude.isNullOrBlank() || entity.longitude.isNullOrBlank()) {
            findViewById<QMUIEmptyView>(R.id.empty_view).show("", "该人员没有定位数据")
        } else {
            routeEntity = entity
            trackFragment.showWorkerLocation(entity)
        }
    }

    override fun showLoading() {
        LogUtils.log("showLoading")
        // During the initial location load the empty view covers the screen; route queries use the
        // base class's indicator instead.
        if (useEmptyView) {
            findViewById<QMUIEmptyView>(R.id.empty_view).show(true)
        } else {
            super.showLoading()
        }
    }

    override fun hideLoading() {
        LogUtils.log("closeLoading")
        if (useEmptyView) {
            findViewById<QMUIEmptyView>(R.id.empty_view).hide()
        } else {
            super.hideLoading()
        }
    }

    override fun showMessage(s: String?) {
        if (useEmptyView) {
            // The retry button reruns `initData` through `onRefreshClicked`.
            findViewById<QMUIEmptyView>(R.id.empty_view).show(false, "", s, "刷新") {
                onRefreshClicked(it)
            }
        } else {
            super.showMessage(s)
        }
    }

    private fun onRefreshClicked(view: View) {
        // Reloads only the last location; the clicked view is unused.
        initData()
    }

}
