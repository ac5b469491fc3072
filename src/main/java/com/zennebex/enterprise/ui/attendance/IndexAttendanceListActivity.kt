/*
 * Full-screen list of today's on-site or departed workers for one project, opened through start()
 * with a project uuid and a type. initExtras reads both values from the Intent. initData sets the
 * title according to the type and creates AttWorkerListPresenter before the base setup runs.
 * requestData then asks for a page of either the regular or the sign-in worker list, with no group
 * filter. Results come back through showAttWorkers into the base list, and tapping a row opens
 * AttendanceInfoActivity for that worker.
 */
package com.zennebex.enterprise.ui.attendance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.commlibrary.util.DimenUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.worker.AttWorkerListAdapter
import com.zennebex.enterprise.data.entity.AttWorkerListEntity
import com.zennebex.enterprise.ui.attendance.worker.AttWorkerListPresenter
import com.zennebex.enterprise.ui.attendance.worker.AttWorkerListPresenterContract
import com.zennebex.enterprise.ui.attendance.worker.AttWorkerListView
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import com.zennebex.widgetlibrary.recycler.decoration.ColorDividerItemDecoration

class IndexAttendanceListActivity :
    BaseToolBarListActivity<AttWorkerListAdapter, AttWorkerListEntity>(),
    AttWorkerListView {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            projectUuid: String,
            attendanceType: Int
        ){
            Intent(context, IndexAttendanceListActivity::class.java).apply {
                // These keys must match the ones read in initExtras; PARAM_TYPE carries the same
                // 0/1 meaning as attendanceType.
                putExtra("PARAM_TYPE", attendanceType)
                putExtra("PARAM_PROJECT_UUID", projectUuid)
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun getTitleText(): String {
        return "人员列表"
    }

    private lateinit var mPresenter: AttWorkerListPresenterContract

    private var projectUuid: String = ""
    // 0: workers on site today, 1: workers who left today
    private var attendanceType = 0

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return ColorDividerItemDecoration(
            ContextCompat.getColor(this,
                R.color.colorDividerLight
            ), 1, DimenUtils.dp2px(this, 75f), 0)
    }
    override fun requestData() {
        // An empty group uuid is passed here, whereas AttendanceWorkerFragment forwards the group
        // chosen through its event.
        projectUuid.also {
            // Type 1 selects the sign-in list; 0, or any other value, selects the regular list.
            if(attendanceType == 1){
                mPresenter.getSignInAttWorkerList(it, "", pageNumber, pageSize)
            }else{
                mPresenter.getAttWorkerList(it, "", pageNumber, pageSize)
            }
        }

    }

    override fun createAdapter(): AttWorkerListAdapter {
        return AttWorkerListAdapter()
    }


    override fun showAttWorkers(total: Long, attWorker: List<AttWorkerListEntity>) {
        onDataLoaded(attWorker)
    }

    override fun initExtras(savedInstanceState: Bundle?) {
        super.initExtras(savedInstanceState)
        intent?.also {
            // The !! throws NullPointerException if the project extra is missing, so callers need
            // start() or must set that key themselves.
            projectUuid = it.getStringExtra("PARAM_PROJECT_UUID")!!
            // A missing type defaults to 0, the on-site list.
            attendanceType = it.getIntExtra("PARAM_TYPE", 0)
        }
    }

    override fun initData() {

        // The title depends on attendanceType, so initExtras has to run before this line.
        setTopBarTitle(if(attendanceType == 0) "今日在场人员列表" else "今日离场人员列表")

        // The presenter is assigned before super.initData(), so it already exists for any request
        // the base setup makes.
        mPresenter =
            AttWorkerListPresenter(this, this)
        super.initData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = getAdapter().getItem(position) ?: return
        // As in the fragment, only the worker uuid is forwarded, with an empty third argument.
        AttendanceInfoActivity.start(this, item.workerUuid, "")
    }
}
