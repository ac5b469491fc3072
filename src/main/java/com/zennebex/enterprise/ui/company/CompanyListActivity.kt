/*
 * Lists the companies of the checked project and lets the user add, edit or delete them.
 * ProjectCheckPresenter resolves the checked project on every resume, and
 * OnProjectCheckChangeEvent reports later changes. Both paths go through changeProject, which
 * stores the project uuid and asks CompanyListPresenter for that project's companies. The
 * presenter answers through showCompanies, which feeds the base list, and through the delete
 * callbacks. Adding and editing both open CompanyAddActivity; adding passes an empty uuid.
 */
package com.zennebex.enterprise.ui.company

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.commlibrary.util.DialogUtils
import com.zennebex.commlibrary.util.ToastUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.CompanyAdapter
import com.zennebex.enterprise.cache.LoginCache
import com.zennebex.enterprise.data.entity.CompanyEntity
import com.zennebex.enterprise.data.entity.ProjectEntity
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import com.zennebex.enterprise.ui.company.n.CompanyListPresenter
import com.zennebex.enterprise.ui.company.n.CompanyListPresenterContract
import com.zennebex.enterprise.ui.company.n.CompanyListView
import com.zennebex.enterprise.ui.project.CheckProjectActivity
import com.zennebex.enterprise.ui.project.check2.ProjectCheckActions
import com.zennebex.enterprise.ui.project.check2.ProjectCheckPresenter
import com.zennebex.enterprise.ui.project.check2.ProjectCheckView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompanyListActivity : BaseToolBarListActivity<CompanyAdapter, CompanyEntity>(), CompanyListView,
        BaseQuickAdapter.OnItemChildClickListener {
    companion object CompanyListLauncher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CompanyListActivity::class.java))
        }
    }

    private lateinit var listPresenter: CompanyListPresenterContract
    private lateinit var projectPresenter: ProjectCheckActions

    override fun getLayoutId(): Int = 2131492918

    override fun createAdapter(): CompanyAdapter = CompanyAdapter()

    override fun getTitleText(): String = "参建单位管理"

    /**
     * Nothing loads at start, because no project uuid is known until a project has been resolved.
     */
    override fun shouldLoadOnStart(): Boolean = false

    /**
     * A project's whole list arrives at once, with no paging.
     */
    override fun isLoadMoreEnabled(): Boolean = false

    /**
     * Uses projectUuid, which stays empty until changeProject has run.
     */
    override fun requestData() {
        listPresenter.loadCompaniesByProject(projectUuid)
    }

    override fun showDeleteLoading() {
        loadingDialog.show()
    }

    override fun hideDeleteLoading() {
        loadingDialog.dismiss()
    }

    override fun showCompanies(companies: MutableList<CompanyEntity>) {
        onDataLoaded(companies)
    }

    override fun onDeleteSuccess() {
        ToastUtils.show(this, "已删除")
        // Refreshes the list after a delete so the removed row disappears.
        autoRefresh()
    }

    override fun showDeleteError(errMsg: String) {
        ToastUtils.show(this, errMsg)
    }

    private var projectUuid = ""

    override fun initData() {
        super.initData()
        // Only messages and a found project are acted on; the loading callbacks do nothing here.
        projectPresenter = ProjectCheckPresenter(object : ProjectCheckView {
            override fun showLoading() {
            }

            override fun hideLoading() {
            }

            override fun showMessage(msg: String?) {
                ToastUtils.show(context, msg)
            }

            override fun showProject(project: ProjectEntity?) {
                // A null project leaves the current title and list unchanged.
                project ?: return
                changeProject(project)
            }
        }, this)
    }

    override fun initView() {
        // Assigned before super.initView() so that any base setup that reaches requestData finds
        // this lateinit presenter already set.
        listPresenter = CompanyListPresenter(this, this)
        super.initView()

        if (topBar != null) {
            addTextButtonRes(2131689502) {
                // An empty uuid opens the form in create mode.
                CompanyAddActivity.start(this, "")
            }
        }

        // Placeholder text until changeProject replaces it with the project name.
        findViewById<TextView>(R.id.txt_project_name).text = "请选择项目"
        findViewById<Button>(R.id.btn_change_project).setOnClickListener {
            CheckProjectActivity.startForProject(this, false)
        }

        adapter.setOnItemChildClickListener(this@CompanyListActivity)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        view ?: return

        // The clicked row's entity; the clicked view's id decides between edit and delete.
        val entity = adapter?.getItem(position) as CompanyEntity

        when (view.id) {
            R.id.btn_edit -> {
                // A missing uuid becomes empty, which opens the form in create mode instead of
                // edit mode.
                CompanyAddActivity.start(this, entity.uuid ?: "")
            }

            R.id.btn_delete -> {
                // Deletion runs only after the user confirms; the presenter then reports through
                // the delete loading, success and error callbacks.
                DialogUtils.showConfirmCancelDialog(
                        this,
                        "删除",
                        "您确定要删除${entity.corpName}吗？",
                        "确定"
                ) { _, _ ->
                    listPresenter.deleteCompany(entity.uuid ?: "")
                }
            }
        }
    }

    /**
     * Delivered on the main thread so views can be updated directly; reloads using the project now
     * stored as checked in the login cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProejctChangeEvent(
            event: OnProjectCheckChangeEvent?
    ) {
        event ?: return

        val loginUser = LoginCache.getLoginUser()
        changeProject(loginUser.checkProject)
    }

    override fun onResume() {
        super.onResume()

        // Re-resolves the checked project each time the screen returns, which can reach
        // changeProject through showProject.
        projectPresenter.checkProject()
    }

    /**
     * Sets the header and projectUuid first, because requestData reads projectUuid, then requests
     * that project's companies and reloads the list.
     */
    private fun changeProject(project: ProjectEntity) {
        findViewById<TextView>(R.id.txt_project_name).text = project.projectName
        projectUuid = project.projectUuid

        listPresenter.loadCompaniesByProject(projectUuid)

        reload()
    }
}
