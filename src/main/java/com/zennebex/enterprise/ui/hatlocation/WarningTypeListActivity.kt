/*
 * Shows a list of warning types and lets the user pick one, which is handed back to the calling
 * activity as a result. The companion start method puts SELECT_NAME and EDIT_WARNING extras,
 * initExtras reads them back, and requestData uses EDIT_WARNING to choose one of two presenter
 * loads. The presenter answers through showWarningTypes, which pre-marks the entry named
 * SELECT_NAME before handing the list to the base list. Item taps keep the select flags in the
 * adapter data up to date, and the confirm button reads those flags to build the result.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.WarningTypeAdapter
import com.zennebex.enterprise.data.entity.WarningEntity
import com.zennebex.enterprise.data.entity.WarningTypeEntity
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import com.zennebex.enterprise.ui.hatlocation.warning.WarningPresenter
import com.zennebex.enterprise.ui.hatlocation.warning.WarningView

class WarningTypeListActivity : BaseToolBarListActivity<WarningTypeAdapter, WarningTypeEntity>(
), WarningView {

    override fun getTitleText(): String = "告警类型"

    override fun onRemoveSuccess() {
    }

    private var selectName: String = ""
    private var editWarning = false

    private val presenter by lazy {
        WarningPresenter(this, this)
    }

    override fun requestData() {
        // When the flag is true the list comes from loadWarningTypes, otherwise from
        // fetchWarningTypes; it stays false unless the caller's extras set it.
        if (editWarning) {
            presenter.loadWarningTypes()
        } else {
            presenter.fetchWarningTypes()
        }
    }

    override fun createAdapter(): WarningTypeAdapter {
        return WarningTypeAdapter()
    }

    override fun showWarningTypes(list: List<WarningTypeEntity>?) {
        // Pre-select the type that was passed in by the caller
        if (selectName.isNotBlank()) {
            // Only the first entry whose itemName equals selectName is marked; if none match, the
            // list passes through unchanged, and a null list still reaches onDataLoaded.
            list?.firstOrNull {
                it.itemName == selectName
            }?.apply {
                select = true
            }
        }
        onDataLoaded(list)
    }

    override fun initExtras(bundle: Bundle?) {
        super.initExtras(bundle)
        bundle?.let {
            selectName = bundle.getString("SELECT_NAME", "")
            editWarning = bundle.getBoolean("EDIT_WARNING", false)
        }
    }

    override fun initView() {
        super.initView()
        // Return the selected type (if any) to the caller
        addTextButtonRes(R.string.confirm) {
            val intent = Intent()
            // The first entry flagged select is returned. With nothing selected the result is
            // still RESULT_OK, but the intent carries no extras.
            val selectEntity = (adapter as WarningTypeAdapter).data.firstOrNull {
                it.select
            }

            if (selectEntity != null) {
                intent.putExtra("SELECT_NAME", selectEntity.itemName)
                intent.putExtra("SELECT_ID", selectEntity.itemValue)
            }

            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        (this.adapter.data)[position].let { item ->
            this.adapter.data.forEach {
                // Matching is by itemName, so entries that share a name toggle together while
                // every other entry is cleared. Tapping the already selected entry flips it back
                // to false and leaves nothing selected.
                if (it.itemName == item.itemName) {
                    it.select = !it.select
                } else {
                    it.select = false
                }
            }
            this.adapter.notifyDataSetChanged()
        }
    }

    override fun showWarnings(list: List<WarningEntity>?, totalCount: Long) {
    }

    companion object {

        /**
         * The result reaches the caller's onActivityResult under requestCode; the defaults mean no
         * pre-selection and the fetchWarningTypes path.
         */
        fun start(context: Activity, requestCode: Int, selectName: String = "", editWarning: Boolean = false) {
            val intent = Intent(context, WarningTypeListActivity::class.java)
            intent.putExtra("SELECT_NAME", selectName)
            intent.putExtra("EDIT_WARNING", editWarning)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
