/*
 * Shows the worker overview for the checked project: its name, its real-name and non-real-name
 * headcounts, and two tab pages of group counts. initViews registers with EventBus and gives
 * ProjectCheckPresenter and ProjectRealPresenter one shared inner ViewListener, then asks for the
 * checked project. ViewListener.showProject is the hub: it sets the title, requests the counts and
 * builds or reloads the pages. Change events re-read the project from LoginCache and pass it back
 * through showProject, which writes to views bound in onViewReady, so those must be bound before
 * any callback arrives.
 */
package com.zennebex.enterprise.ui.worker

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zennebex.enterprise.R
import com.zennebex.enterprise.cache.LoginCache
import com.zennebex.enterprise.data.entity.GroupEntity
import com.zennebex.enterprise.data.entity.ProjectEntity
import com.zennebex.enterprise.data.entity.ProjectRealEntity
import com.zennebex.enterprise.adapter.fragment.FragmentListAdapter
import com.zennebex.enterprise.event.OnGroupChangeEvent
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent
import com.zennebex.enterprise.event.OnWorkerChangeEvent
import com.zennebex.enterprise.ui.base.BaseFragment
import com.zennebex.enterprise.ui.comm.group.GroupView
import com.zennebex.enterprise.ui.comm.projectreal.ProjectRealActions
import com.zennebex.enterprise.ui.comm.projectreal.ProjectRealPresenter
import com.zennebex.enterprise.ui.comm.projectreal.ProjectRealView
import com.zennebex.enterprise.ui.project.CheckProjectActivity
import com.zennebex.enterprise.ui.project.check2.ProjectCheckActions
import com.zennebex.enterprise.ui.project.check2.ProjectCheckPresenter
import com.zennebex.enterprise.ui.project.check2.ProjectCheckView
import com.qmuiteam.qmui.widget.QMUITabSegment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkerManageFragment : BaseFragment() {

    private lateinit var txtProjectName: TextView
    private lateinit var tabLayout: QMUITabSegment
    private lateinit var viewPager: ViewPager
    /**
     * Null until the first loadFragments call; after that it holds the same two pages for the life
     * of the fragment, handed to the adapter once.
     */
    private var fragments: List<Fragment>? = null
    /**
     * Flips to true once the pager adapter exists, so later project changes reload the existing
     * pages instead of creating new ones.
     */
    private var initialized = false

    private lateinit var txtRealNumber: TextView
    private lateinit var txtNoRealNumber: TextView

    private lateinit var numberPresenter: ProjectRealActions
    private lateinit var verifyProjectPresenter: ProjectCheckActions
    /**
     * One object is the callback target of both presenters, and refreshCheckProject also calls it
     * directly.
     */
    private lateinit var viewListener: ViewListener


    override fun getLayoutId(): Int {
        return R.layout.fragment_worker_manage
    }

    override fun initViews() {
        super.initViews()
        // Paired with the unregister in onDestroy; the three @Subscribe handlers below are
        // delivered on the main thread.
        EventBus.getDefault().register(this)

        viewListener = ViewListener()
        verifyProjectPresenter = ProjectCheckPresenter(viewListener, baseActivity)
        numberPresenter = ProjectRealPresenter(viewListener, baseActivity)

        // Starts the first load; the answer arrives at ViewListener.showProject.
        verifyProjectPresenter.checkProject()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    //region 事件接收

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChangeEvent(evnet: OnGroupChangeEvent) {
        // All three events are handled the same way: the checked project is read again, and the
        // header, counts and pages are refreshed.
        refreshCheckProject()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProjectCheckChangeEvent(event: OnProjectCheckChangeEvent) {
        refreshCheckProject()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkerChangeEvent(event: OnWorkerChangeEvent) {
        refreshCheckProject()
    }

    //endregion

    override fun onViewReady(view: View?) {
        super.onViewReady(view)

        view?.apply {

            txtProjectName = findViewById(R.id.tv_project_name)

            txtRealNumber = findViewById(R.id.tv_real_name)
            txtNoRealNumber = findViewById(R.id.tv_real_name_no)

            tabLayout = findViewById(R.id.tab_layout)
            viewPager = findViewById(R.id.view_pager)

            // The boolean passed to WorkListIsRealActivity picks the real-name list (true) or the
            // non-real-name list (false).
            findViewById<LinearLayout>(R.id.ll_real).setOnClickListener {
                // 实名认证人员
                WorkListIsRealActivity.startWithRealFlag(this@WorkerManageFragment.context, true)
            }

            findViewById<LinearLayout>(R.id.ll_no_real).setOnClickListener {
                // 未实名认证人员
                WorkListIsRealActivity.startWithRealFlag(this@WorkerManageFragment.context, false)
            }

            findViewById<ImageView>(R.id.iv_search).setOnClickListener {
                WorkerSearchActivity.start(activity)
            }

            txtProjectName.setOnClickListener {
                CheckProjectActivity.startForProject(activity, true)
            }

            tabLayout.apply {
                setIndicatorPosition(false)
                setIndicatorWidthAdjustContent(true)

                // Tab order must match the page order in loadFragments: index 0 (on site) pairs
                // with GroupNumberFragment type 1, and index 1 (left site) with type 2.
                addTab(QMUITabSegment.Tab("在场人员"))
                addTab(QMUITabSegment.Tab("退场人员"))

                // The pager has no adapter yet at this point; loadFragments sets it once a project
                // is known.
                setupWithViewPager(viewPager, false)
            }
        }


    }

    private fun refreshCheckProject() {
        val checkProject = LoginCache.getLoginUser().checkProject
        viewListener.showProject(checkProject)
    }

    private fun loadFragments(projectUuid: String) {
        // Example: the first project builds both pages; switching to another project later only
        // passes its uuid to the existing pages and reloads them.
        if (!initialized) {
            fragments = listOf(
                GroupNumberFragment.newInstance(projectUuid, 1),
                GroupNumberFragment.newInstance(projectUuid, 2)
            )

            viewPager.adapter = FragmentListAdapter(childFragmentManager, fragments)
            // With only two pages, a limit of 2 keeps both retained by the pager.
            viewPager.offscreenPageLimit = 2

            tabLayout.selectTab(0)

            initialized = true

        } else {
            // The cast matches the list built above, which only ever contains GroupNumberFragment
            // instances.
            fragments?.forEach {
                (it as GroupNumberFragment).apply {
                    setProjectUuid(projectUuid)
                    reload()
                }
            }
        }
    }

    private inner class ViewListener : ProjectRealView, GroupView, ProjectCheckView {

        override fun showProject(entity: ProjectEntity?) {
            if (entity == null) {
                // With no checked project only the prompt text changes; the counts and pages keep
                // whatever the previous project loaded.
                txtProjectName.text = "请选择项目"
            } else {
                txtProjectName.text = entity.projectName
                numberPresenter.requestProjectReal(entity.projectUuid)
                loadFragments(entity.projectUuid)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun showProjectReal(entity: ProjectRealEntity?) {
            // A null result leaves the previous counts on screen.
            if (entity == null) return
            txtRealNumber.text = entity.realNameCount.toString()
            txtNoRealNumber.text = entity.notRealNameCount.toString()
        }

        override fun onGroupsLoaded(list: List<GroupEntity>) {

        }

        override fun showLoading() {

        }

        override fun hideLoading() {
        }

        override fun showMessage(msg: String) {
        }
    }
}
