/*
 * Lists the attendance entries of one worker on one day, page by page. start() puts the worker
 * uuid and the date into the Intent. initExtras reads them, takes the project uuid from the
 * logged-in user's checked project and writes the date into the header. Each page request goes
 * through AttDetailPresenter.loadAttDetailList, and its showAttDetailItems callback hands the rows
 * to the base list through onDataLoaded. Tapping a row opens AttendanceDetailActivity for that
 * entry's uuid, passing the entry's time as a date.
 */
package com.zennebex.enterprise.ui.attendance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.commlibrary.util.DateUtils
import com.zennebex.commlibrary.util.DimenUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.attendance.AttDetailListAdapter
import com.zennebex.enterprise.cache.LoginCache
import com.zennebex.enterprise.data.entity.AttDetail
import com.zennebex.enterprise.data.entity.AttDetailItem
import com.zennebex.enterprise.ui.attendance.detail.AttDetailPresenter
import com.zennebex.enterprise.ui.attendance.detail.AttDetailView
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import com.zennebex.widgetlibrary.recycler.decoration.ColorDividerItemDecoration

class AttendanceDetailListActivity : BaseToolBarListActivity<AttDetailListAdapter, AttDetailItem>(),
    AttDetailView {

    companion object {
        @JvmStatic
        fun start(context: Context,
                  workerUuid: String,
                  attDate: String){
            Intent(context, AttendanceDetailListActivity::class.java).apply {
                putExtra("WORKER_UUID", workerUuid)
                putExtra("ATT_DATE", attDate)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * The presenter is created on the first requestData call. By then initExtras must have set the
     * three lateinit fields, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private val presenterLazy by lazy { AttDetailPresenter(this, this) }
    private val presenter: AttDetailPresenter
        get() = presenterLazy
    private lateinit var projectUuid: String
    private lateinit var workerUuid: String
    private lateinit var attDate: String

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Both 15dp values are converted to pixels for the current screen density before they
        // reach the divider.
        return ColorDividerItemDecoration(ContextCompat.getColor(this, R.color.colorDividerLight), 1, DimenUtils.dp2px(this, 15f), DimenUtils.dp2px(this, 15f))
    }

    override fun requestData() {
        // pageNumber and pageSize come from the base list class and are sent along with the
        // project, worker and date filters.
        presenter.loadAttDetailList(pageNumber, pageSize, projectUuid, workerUuid, attDate)
    }

    override fun createAdapter(): AttDetailListAdapter {
        return AttDetailListAdapter()
    }

    override fun showAttDetailItems(dataList: List<AttDetailItem>) {
        onDataLoaded(dataList)
    }

    /**
     * This screen shows only lists, so the single-record callback from the shared AttDetailView
     * contract has no work to do.
     */
    override fun showAttDetail(attDetail: AttDetail?) {
    }

    override fun initExtras(savedInstanceState: Bundle?) {
        super.initExtras(savedInstanceState)
        // The project is not taken from the Intent; it comes from the cached login user's checked
        // project on every launch.
        projectUuid = LoginCache.getLoginUser().checkProject.getProjectUuid()
        workerUuid = intent?.getStringExtra("WORKER_UUID") ?: ""
        attDate = intent?.getStringExtra("ATT_DATE") ?: ""
        findViewById<TextView?>(R.id.tv_date)?.let {
            // The incoming date is parsed as yyyy-MM-dd and shown in the header in the
            // month-and-day pattern.
            it.text = DateUtils.formatDate(DateUtils.parseDate(attDate, "yyyy-MM-dd"), "MM月dd日")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = getAdapter().getItem(position) ?: return
        // attTime is parsed and formatted again with the same yyyy-MM-dd pattern, so the date
        // passed to the detail screen follows that pattern.
        val time = DateUtils.formatDate(DateUtils.parseDate(item.attTime, "yyyy-MM-dd"), "yyyy-MM-dd")
        AttendanceDetailActivity.start(this,
            item.attDetailUuid, time
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_detail_list
    }

    override fun getTitleText(): String {
        return "考勤详情"
    }
}
