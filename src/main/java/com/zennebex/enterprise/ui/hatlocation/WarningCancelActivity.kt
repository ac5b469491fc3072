/*
 * Releases one warning passed in as a serialized WarningEntity. The screen shows the worker's
 * photo, name, alarm type and duration, lets a different warning type be chosen, and takes a note.
 * The toolbar button sends the warning uuid, the chosen type text and the note to
 * WarningPresenter.removeWarning. On success, onRemoveSuccess shows a toast, posts
 * OnRemoveWarningEvent so WarningActivity reloads, and closes the screen.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.WarningEntity
import com.zennebex.enterprise.data.entity.WarningTypeEntity
import com.zennebex.enterprise.event.OnRemoveWarningEvent
import com.zennebex.enterprise.ui.base.BaseToolbarActivity
import com.zennebex.enterprise.ui.hatlocation.warning.WarningPresenter
import com.zennebex.enterprise.ui.hatlocation.warning.WarningView
import com.zennebex.enterprise.util.loadImage
import com.zennebex.enterprise.util.orDefault
import kotlinx.android.synthetic.main.activity_warning_cancel.*
import org.greenrobot.eventbus.EventBus

class WarningCancelActivity : BaseToolbarActivity(), WarningView {

    private var warning: WarningEntity? = null
    private val presenter: WarningPresenter by lazy { WarningPresenter(this, this) }

    companion object {
        fun start(context: Context, entity: WarningEntity) {
            val intent = Intent(context, WarningCancelActivity::class.java)
            intent.putExtra("ENTITY", entity)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_warning_cancel
    }

    override fun initExtras(bundle: Bundle?) {
        super.initExtras(bundle)
        bundle?.apply {
            warning = getSerializable("ENTITY") as WarningEntity
        }
    }


    override fun getTitleText(): String {
        return getString(R.string.warning_cancel_title).orDefault()
    }


    override fun initView() {
        super.initView()
        addTextButton("确认解除") {
            warning?.run {
                // Does nothing if no warning was received; a null uuid is sent as an empty string.
                // The type sent is the text the field shows, not an id.
                presenter.removeWarning(uuid ?: "", txt_warning_type.text.toString(), txt_note.text.toString())
            }
        }

        warning?.apply {
            img_head.loadImage(workerAvatar ?: "")
            txt_name.text = workerName.orDefault()
            txt_state.text = alarmTypeName.orDefault()
            txt_time.text = alarmDurationTime.orDefault()
            // The type field starts at the warning's current alarm type, so submitting without
            // picking keeps that type.
            txt_warning_type.text = alarmTypeName.orDefault()
        }

        txt_warning_type.setOnClickListener {
            // 888 links to the branch in onActivityResult; the current text is passed to the type
            // list.
            WarningTypeListActivity.start(this, 888, txt_warning_type.text.toString().orDefault(""), true)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            val name = data?.getStringExtra("SELECT_NAME") ?: ""
            // A blank selection keeps the existing type text.
            if (name.isNotBlank()) {
                txt_warning_type.text = name
            }
        }
    }

    override fun showWarnings(list: List<WarningEntity>?, total: Long) {

    }

    override fun showWarningTypes(list: List<WarningTypeEntity>?) {

    }

    override fun onRemoveSuccess() {
        Toast.makeText(this, "已解除告警", Toast.LENGTH_SHORT).show()
        // Posting before finish lets the list screen reload while this one closes.
        EventBus.getDefault().post(OnRemoveWarningEvent())
        finish()
    }


}
