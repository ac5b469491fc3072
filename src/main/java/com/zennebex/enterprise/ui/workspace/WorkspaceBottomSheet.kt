/*
 * Shows a bottom-sheet dialog with a two-column grid of workspace entries and opens the screen
 * that matches the tapped entry. The companion show() attaches a new instance to the activity's
 * fragment manager. onCreateView inflates the layout, and onViewCreated then runs initViews, which
 * needs that inflated view to find the recycler view and the close button. The sheet itself is the
 * grid's item click listener, and every click ends by dismissing the sheet.
 */
package com.zennebex.enterprise.ui.workspace

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.WorkSpaceAdapter
import com.zennebex.enterprise.bean.WorkSpaceBean
import com.zennebex.enterprise.ui.authentication.AuthenticationOptionActivity
import com.zennebex.enterprise.ui.hatlocation.HatManagerActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WorkspaceBottomSheet : BottomSheetDialogFragment(),
    BaseQuickAdapter.OnItemClickListener {

    companion object {
        @JvmStatic
        fun show(activity: AppCompatActivity) {
            WorkspaceBottomSheet().show(activity.supportFragmentManager, activity.javaClass.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_workspace, container)
    }

    private fun initViews() {
        // The !! throws if the layout has no recycler_view; view is set here because initViews is
        // only called from onViewCreated.
        view?.findViewById<RecyclerView>(R.id.recycler_view)!!.layoutManager = GridLayoutManager(context, 2)
        val adapter = WorkSpaceAdapter()
        // The type values 1 and 2 are what onItemClick switches on, so they must stay in step with
        // its when branches.
        val list = arrayListOf(
            WorkSpaceBean(type = 1, title = "工人登记", imgRid = R.drawable.ic_attendance_workspace),
            WorkSpaceBean(type = 2, title = "智能安全帽", imgRid = R.drawable.icon_hat_workspace)
        )
        adapter.setNewData(list)
        adapter.bindToRecyclerView(getView()?.findViewById<RecyclerView>(R.id.recycler_view))
        adapter.onItemClickListener = this
        view?.findViewById<AppCompatImageButton>(R.id.btn_close)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // This cast fails if the adapter ever holds an item that is not a WorkSpaceBean.
        val item = adapter?.getItem(position) as WorkSpaceBean
        // A type with no branch opens nothing, but the sheet is still dismissed below.
        when (item.type) {
            1 -> AuthenticationOptionActivity.start(context)
            2 -> startActivity(Intent(context, HatManagerActivity::class.java))
        }
        dismiss()
    }

}
