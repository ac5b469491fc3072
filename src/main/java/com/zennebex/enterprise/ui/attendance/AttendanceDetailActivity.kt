/*
 * Shows one attendance record. start() puts a record uuid and a date into the Intent, and
 * initExtras reads them back, turning missing values into empty strings. initData then asks
 * AttDetailPresenter to load the record, but only when the uuid is not blank. The presenter calls
 * back into showAttDetail, which fills the name, project, direction and two photo views; a null
 * record leaves the screen as laid out.
 */
package com.zennebex.enterprise.ui.attendance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zennebex.commlibrary.image.ImageLoader
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.AttDetail
import com.zennebex.enterprise.data.entity.AttDetailItem
import com.zennebex.enterprise.ui.attendance.detail.AttDetailPresenter
import com.zennebex.enterprise.ui.attendance.detail.AttDetailView
import com.zennebex.enterprise.ui.base.BaseToolbarActivity

class AttendanceDetailActivity : BaseToolbarActivity(), AttDetailView {

    companion object {
        /**
         * The extra keys written here must match the ones read in initExtras; attDate is passed on
         * to the presenter unchanged.
         */
        fun start(context: Context,
                  attDetailUuid: String,
                  attDate: String){
            Intent(context, AttendanceDetailActivity::class.java).apply {
                putExtra("ATT_DETAIL_UUID", attDetailUuid)
                putExtra("ATT_DATE", attDate)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * The presenter is built on first access, which happens in initData; the activity serves as
     * both the view callback and the context argument.
     */
    private val presenterLazy by lazy { AttDetailPresenter(this, this) }
    private val presenter: AttDetailPresenter
        get() = presenterLazy

    private lateinit var attDetailUuid: String
    private lateinit var attDate: String

    override fun showAttDetailItems(dataList: List<AttDetailItem>) {
    }

    override fun initExtras(savedInstanceState: Bundle?) {
        super.initExtras(savedInstanceState)
        attDetailUuid = intent?.getStringExtra("ATT_DETAIL_UUID") ?: ""
        attDate = intent?.getStringExtra("ATT_DATE") ?: ""
    }

    override fun initData() {
        super.initData()
        // A blank uuid, for example when the extra was absent, means nothing is requested, and the
        // views keep their layout defaults.
        if(attDetailUuid.isNotBlank()){
            presenter.loadAttDetail(attDetailUuid, attDate)
        }
    }

    override fun showAttDetail(attDetail: AttDetail?) {
        if(attDetail == null){
            return
        }
        // Each lookup is typed as nullable, so a layout without that id is skipped instead of
        // crashing; null fields fall back to empty text.
        findViewById<TextView?>(R.id.tv_worker_name)?.let {
            it.text = attDetail.workerName ?: ""
        }
        findViewById<TextView?>(R.id.tv_project_name)?.let {
            it.text = attDetail.projectName ?:""
        }
        findViewById<TextView?>(R.id.tv_in_and_out)?.let {
            // 0 means entering the site, anything else (or missing) means leaving
            it.text = if(attDetail.inOut == 0) "进" else "出"
        }
        findViewById<ImageView?>(R.id.iv_photo)?.let {
            // A missing photo URL is handed to ImageLoader as an empty string rather than null.
            ImageLoader.load(it.context, attDetail.attImageUrl ?: "", it)
        }
        findViewById<ImageView?>(R.id.iv_human_photo)?.let {
            ImageLoader.load(it.context, attDetail.faceImageUrl ?: "", it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_details
    }

    override fun getTitleText(): String {
        return "考勤详情"
    }
}
