/*
 * Shows a project's groups as a single, non-paged list, under a header that counts the project's
 * people either present or exited, chosen by inOutType. newInstance puts the project id and type
 * into the arguments. initArguments reads them and creates the group presenter, and initViews
 * creates a second presenter for the count and calls reload. Each requestData sends both requests,
 * so the count and the list refresh together: the list result arrives through onGroupsLoaded and
 * the count through the anonymous ProjectRealView. Tapping a group opens its worker list with the
 * same type.
 */
package com.zennebex.enterprise.ui.worker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.attendance.GroupNumberAdapter
import com.zennebex.enterprise.data.entity.GroupEntity
import com.zennebex.enterprise.data.entity.ProjectRealEntity
import com.zennebex.enterprise.ui.base.BaseListFragment
import com.zennebex.enterprise.ui.comm.group.GroupPresenter
import com.zennebex.enterprise.ui.comm.group.GroupPresenterApi
import com.zennebex.enterprise.ui.comm.group.GroupView
import com.zennebex.enterprise.ui.comm.projectreal.ProjectRealActions
import com.zennebex.enterprise.ui.comm.projectreal.ProjectRealPresenter
import com.zennebex.enterprise.ui.comm.projectreal.ProjectRealView

class GroupNumberFragment : BaseListFragment<GroupNumberAdapter, GroupEntity>(), GroupView {

    private lateinit var numberPresenter: ProjectRealActions
    private lateinit var numberText: TextView
    private lateinit var presenter: GroupPresenterApi
    private var projectUuid: String = ""
    /**
     * 1 selects inCount and the first header label; any other value, including the 0 that getInt
     * returns when the key is absent, selects outCount and the second label.
     */
    private var inOutType = 1

    override fun isLoadMoreEnabled(): Boolean = false

    override fun onGroupsLoaded(list: List<GroupEntity>?) {
        onDataLoaded(list)
    }

    override fun createAdapter(): GroupNumberAdapter = GroupNumberAdapter()

    fun setProjectUuid(projectUuid: String) {
        // A value set here is replaced in initArguments whenever arguments are present.
        this.projectUuid = projectUuid
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        presenter = GroupPresenter(this, baseActivity)
        bundle?.let {
            // Throws if the arguments lack this key; newInstance always puts it.
            projectUuid = it.getString("projectUUID")!!
            inOutType = it.getInt("inOutType")
        }
    }

    override fun initViews() {
        super.initViews()
        numberPresenter = ProjectRealPresenter(object : ProjectRealView {
            override fun showMessage(message: String?) {}

            override fun showProjectReal(projectRealEntity: ProjectRealEntity?) {
                projectRealEntity?.let {
                    val count = if (inOutType == 1) it.inCount else it.outCount
                    // numberText is lateinit and assigned in onViewReady, so a count response must
                    // not be handled before that view is ready.
                    numberText.text = count.toString()
                }
            }

            override fun showLoading() {}

            override fun hideLoading() {}

        }, baseActivity)

        reload()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)

        // If there is no item at the position, nothing is opened.
        getAdapter().getItem(position)?.let {
            GroupWorkerListActivity.startWithInOutType(
                    activity,
                    it.name,
                    it.groupUuid,
                    inOutType.toString())
        }
    }

    override fun requestData() {
        numberPresenter.requestProjectReal(projectUuid)
        // The type is sent as its string form, e.g. "1".
        presenter.loadGroups(projectUuid, inOutType.toString())
    }

    override fun onViewReady(view: View?) {
        super.onViewReady(view)

        if (view != null) {
            numberText = view.findViewById(R.id.txt_number)
            view.findViewById<TextView>(R.id.txt_name).text = if (inOutType == 1) "项目在场人数：" else "项目退场人数："
        }
    }

    override fun getLayoutId(): Int = R.layout.view_group_number

    companion object {
        fun newInstance(projectUuid: String, inOutType: Int): GroupNumberFragment {
            val groupNumberFragment = GroupNumberFragment()
            val bundle = Bundle()
            bundle.putString("projectUUID", projectUuid)
            bundle.putInt("inOutType", inOutType)
            groupNumberFragment.arguments = bundle
            return groupNumberFragment
        }
    }
}
