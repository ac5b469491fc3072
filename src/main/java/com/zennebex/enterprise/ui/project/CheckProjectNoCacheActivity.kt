/*
 * Lets the user pick a project from a list loaded by ProjectPickerPresenter and returns the choice
 * to the caller. start launches it for a result, passing the currently selected UUID, and that
 * project is pre-checked when the list arrives. Tapping a row toggles it and unchecks every other
 * row. The toolbar confirm button returns the checked row's PROJECT_UUID and PROJECT_NAME with
 * RESULT_OK.
 */
package com.zennebex.enterprise.ui.project

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.project.CheckProjectAdapter
import com.zennebex.enterprise.data.entity.ProjectEntity
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerPresenter
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerView

class CheckProjectNoCacheActivity : BaseToolBarListActivity<CheckProjectAdapter, ProjectEntity>(), ProjectPickerView {
    override fun getLayoutId(): Int = R.layout.activity_base_recycler_toolbar

    override fun getTitleText(): String = "项目切换"

    private var checkProjectUuid = ""

    private val presenter by lazy { ProjectPickerPresenter(this, this) }

    override fun requestData() {
        presenter.loadProjects(false, true)
    }

    override fun createAdapter(): CheckProjectAdapter {
        return CheckProjectAdapter()
    }

    override fun showProjects(projectList: MutableList<ProjectEntity>?) {
        // Only the first project whose UUID matches the passed one is marked. If none matches,
        // nothing is pre-checked.
        projectList?.find { it.projectUuid == checkProjectUuid }?.isCheck = true
        onDataLoaded(projectList)
    }

    override fun initExtras(extras: Bundle?) {
        super.initExtras(extras)
        extras?.apply {
            // Falls back to an empty string when the caller passed no UUID.
            checkProjectUuid = getString("CHECK_PROJECT_UUID", "")
        }
    }

    override fun initView() {
        super.initView()
        addTextButtonRes(R.string.confirm) {
            // When no row is checked, the intent carries no extras but RESULT_OK is still
            // returned, so the caller has to handle missing keys.
            val intent = Intent().apply {
                (adapter.data.firstOrNull { it.isCheck })?.let {
                    putExtra("PROJECT_UUID", it.projectUuid)
                    putExtra("PROJECT_NAME", it.projectName)
                }
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Rows are matched by UUID rather than position. Example: with A checked, tapping B
        // unchecks A and checks B; tapping B again unchecks it and leaves nothing selected.
        this@CheckProjectNoCacheActivity.adapter.data.run {
            val item = get(position)
            forEach {
                if (it.projectUuid == item.projectUuid) {
                    it.isCheck = !it.isCheck
                } else {
                    it.isCheck = false
                }
            }
            this@CheckProjectNoCacheActivity.adapter.notifyDataSetChanged()
        }
    }

    /**
     * The list is shown whole, with no load-more paging.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * Takes an Activity because startActivityForResult needs one. The result comes back to
         * that activity's onActivityResult with requestCode.
         */
        fun start(context: Activity, requestCode: Int, checkProjectUuid: String) {
            val intent = Intent(context, CheckProjectNoCacheActivity::class.java).apply {
                putExtra("CHECK_PROJECT_UUID", checkProjectUuid)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }
}
