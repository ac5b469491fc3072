/*
 * Shows a paged list of helmet warnings, either pending (status 1) or handled, filtered by
 * project, warning type, day and a search keyword. Each filter lives in a field. Changing one,
 * whether through a picker screen's result, the date dialog or the search box, calls reload().
 * requestData then passes all the filters to WarningPresenter.loadWarnings, whose showWarnings
 * callback updates the total and the list. Row buttons lead to WarningCancelActivity, a phone call
 * or SendVoiceActivity, and an OnRemoveWarningEvent posted after a removal reloads the list.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.zennebex.commlibrary.util.DateUtils
import com.zennebex.commlibrary.util.PhoneUtils
import com.zennebex.commlibrary.util.SimpleTextWatcher
import com.zennebex.commlibrary.util.ToastUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.WarningAdapter
import com.zennebex.enterprise.data.entity.WarningEntity
import com.zennebex.enterprise.data.entity.WarningTypeEntity
import com.zennebex.enterprise.event.OnRemoveWarningEvent
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import com.zennebex.enterprise.ui.hatlocation.warning.WarningPresenter
import com.zennebex.enterprise.ui.hatlocation.warning.WarningView
import com.zennebex.enterprise.ui.project.CheckProjectNoCacheActivity
import com.zennebex.enterprise.util.orDefault
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import kotlinx.android.synthetic.main.activity_warning.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WarningActivity : BaseToolBarListActivity<WarningAdapter, WarningEntity>(), WarningView {

    private val presenter: WarningPresenter by lazy { WarningPresenter(this, this) }
    /**
     * 1 selects pending warnings; any other value gives the handled title and builds
     * WarningAdapter with false.
     */
    private var status = 1
    /**
     * These filters start empty and are sent as-is to loadWarnings until the user picks a value.
     */
    private var projectUuid = ""
    private var typeName = ""
    private var typeId = ""
    private var date = ""
    private var searchKeyword = ""
    /**
     * Chooses whether loading and messages use the base list's widgets or loadingDialog and a
     * toast.
     */
    private var useBaseProgress = true

    companion object {
        fun start(context: Context, status: Int = 1) {
            val intent = Intent(context, WarningActivity::class.java)
            // The status extra is stored under an empty key.
            intent.putExtra("", status)
            context.startActivity(intent)
        }
    }

    override fun getTitleText(): String {
        return "告警"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_warning
    }

    override fun initExtras(bundle: Bundle?) {
        super.initExtras(bundle)
        bundle?.apply {
            // Reads the same key that start() writes; without the extra the screen defaults to
            // pending warnings.
            status = getInt("", 1)
        }
    }

    override fun initData() {
        super.initData()
        setTopBarTitle(if (status == 1) "待处理告警" else "已处理告警")
        // Row buttons open the removal screen, dial the worker, or send a voice message to the
        // worker's helmet. A missing imei or inOutUuid is sent as an empty string.
        adapter.setOnItemChildClickListener { _, view, i ->
            adapter.getItem(i)?.apply {
                when (view.id) {
                    R.id.llCheckBox -> {
                        WarningCancelActivity.start(this@WarningActivity, this)
                    }
                    R.id.cvInfo -> {
                        PhoneUtils.callPhone(this@WarningActivity, mobile.orDefault(""))
                    }
                    R.id.ivNotice -> {
                        SendVoiceActivity.start(this@WarningActivity, arrayListOf(imei ?: ""), inOutUuid ?: "")
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        txt_project_name.setOnClickListener {
            // Request code 233 routes the picked project back to onActivityResult; the current
            // projectUuid is passed along.
            CheckProjectNoCacheActivity.start(this, 233, projectUuid)
        }

        txt_type.setOnClickListener {
            // 666 matches the type branch in onActivityResult, which stores both the shown name
            // and the id sent to the presenter.
            WarningTypeListActivity.start(this, 666, typeName)
        }
        txt_time.setOnClickListener {
            showDatePicker()
        }

        edit_search.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                // Every text change reloads at once, so each keystroke starts a new request.
                searchKeyword = edit_search.text.toString()
                reload()
            }

        })
    }

    @Suppress("DEPRECATION")
    private fun showDatePicker() {
        // Parsed with the same yyyy-MM-dd pattern that the callback formats with, so reopening the
        // dialog starts at the chosen day.
        val time = DateUtils.parseToMillisSafe(date, "yyyy-MM-dd")

        // Days after the current time cannot be picked; a pick stores the day as yyyy-MM-dd, shows
        // it and reloads.
        val mDialogAll = TimePickerDialog.Builder()
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(time)
                .setThemeColor(resources.getColor(R.color.colorPrimary))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextSize(12)
                .setCallBack { _, l ->
                    date = DateUtils.formatMillis(l, "yyyy-MM-dd")
                    txt_time.text = date
                    reload()
                }
                .build()

        mDialogAll.show(supportFragmentManager, this::class.java.simpleName)

    }

    override fun showLoading() {
        if (useBaseProgress) {
            super.showLoading()
        } else {
            loadingDialog.show()
        }
    }

    override fun hideLoading() {
        if (useBaseProgress) {
            super.hideLoading()
        } else {
            loadingDialog.dismiss()
        }
    }

    override fun showMessage(message: String?) {
        if (useBaseProgress) super.showMessage(message) else ToastUtils.show(this, message)
    }

    override fun createAdapter(): WarningAdapter {
        // Built once from status, so the adapter's mode matches the pending or handled list.
        return WarningAdapter(status == 1)
    }

    override fun showWarningTypes(list: List<WarningTypeEntity>?) {
    }

    override fun showWarnings(list: List<WarningEntity>?, total: Long) {
        // The total from the response is formatted into the header string, independent of how many
        // rows the page holds.
        txt_warning_number.text = getString(R.string.working_warning_title, total)
        onDataLoaded(list)
    }

    override fun requestData() {
        // Argument order matters: pageSize comes before pageNumber here, unlike in the voice
        // history request.
        presenter.loadWarnings(projectUuid, status, pageSize, pageNumber, searchKeyword, typeId, date)
    }

    override fun onRemoveSuccess() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the filters unchanged; missing extras reset the name and id to
        // empty.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            typeName = data?.getStringExtra("SELECT_NAME") ?: ""
            typeId = data?.getStringExtra("SELECT_ID") ?: ""
            txt_type.text = typeName
            reload()
        }
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            // Only the uuid is kept for requests; the name is used just for display.
            projectUuid = data?.getStringExtra("PROJECT_UUID") ?: ""
            val name = data?.getStringExtra("PROJECT_NAME") ?: ""
            txt_project_name.text = name
            reload()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveWarningEvent(event: OnRemoveWarningEvent) {
        // WarningCancelActivity posts this event after a successful removal, and the list is
        // fetched again from the current filters.
        reload()
    }

}
