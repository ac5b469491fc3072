/*
 * Lists the workers who are on site, or who have left, today, together with a head count; the
 * PARAM_TYPE argument chooses which. Two presenters work side by side: IndexPresenterImpl loads
 * the counts into txtCount, and AttWorkerListPresenter loads pages of workers that reach the base
 * list through showAttWorkers. Both are called from requestData with the current project uuid from
 * the login cache and the selected group uuid. The fragment registers with EventBus in onViewReady
 * and unregisters in onDestroy. A group-change event stores the new group uuid and calls
 * autoRefresh so the list follows that group.
 */
package com.zennebex.enterprise.ui.attendance

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.commlibrary.util.DimenUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.worker.AttWorkerListAdapter
import com.zennebex.enterprise.cache.LoginCache
import com.zennebex.enterprise.data.entity.AttWorkerListEntity
import com.zennebex.enterprise.data.entity.IndexNumberEntity
import com.zennebex.enterprise.data.entity.IndexStatEntity
import com.zennebex.enterprise.event.OnAttGroupChangeEvent
import com.zennebex.enterprise.ui.attendance.worker.AttWorkerListPresenter
import com.zennebex.enterprise.ui.attendance.worker.AttWorkerListPresenterContract
import com.zennebex.enterprise.ui.attendance.worker.AttWorkerListView
import com.zennebex.enterprise.ui.base.BaseListFragment
import com.zennebex.enterprise.ui.index.stats.IndexPresenter
import com.zennebex.enterprise.ui.index.stats.IndexPresenterImpl
import com.zennebex.enterprise.ui.index.stats.IndexView
import com.zennebex.widgetlibrary.recycler.decoration.ColorDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttendanceWorkerFragment : BaseListFragment<AttWorkerListAdapter, AttWorkerListEntity>(), AttWorkerListView {

    companion object FACTORY {
        /**
         * The type defaults to 0, the on-site list; initArguments reads it back with the same key
         * and the same default.
         */
        fun newInstance(attendanceType: Int = 0): AttendanceWorkerFragment = AttendanceWorkerFragment().apply {
            arguments = Bundle().apply {
                putInt("PARAM_TYPE", attendanceType)
            }
        }
    }

    private lateinit var mPresenter: AttWorkerListPresenterContract
    private lateinit var numberPresenter: IndexPresenter
    /**
     * Stays an empty string until a group-change event supplies a uuid, and is sent as the group
     * filter in every count and list request.
     */
    private var selectedItemUuid: String = ""
    // 0: workers on site today, 1: workers who left today
    private var attendanceType = 0
    private lateinit var txtCount: TextView

    override fun createAdapter(): AttWorkerListAdapter {
        return AttWorkerListAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return ColorDividerItemDecoration(ContextCompat.getColor(getBaseActivity(), R.color.colorDividerLight), 1, DimenUtils.dp2px(getBaseActivity(), 75f), 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_attendance_worker_list
    }

    override fun showAttWorkers(total: Long, attWorker: List<AttWorkerListEntity>) {
        onDataLoaded(attWorker)
    }

    override fun initArguments(arguments: Bundle?) {
        super.initArguments(arguments)
        arguments?.also {
            attendanceType = it.getInt("PARAM_TYPE", 0)
        }
    }

    /**
     * The event is delivered on the main thread, so autoRefresh and the view updates run on the UI
     * thread. A null entity resets the filter to an empty uuid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun oGroupChangeEvent(event: OnAttGroupChangeEvent) {
        this.selectedItemUuid = if (event.entity != null) {
            event.entity.itemUuid
        } else {
            ""
        }
        autoRefresh()
    }

    override fun onDestroy() {
        // This pairs with the guarded register in onViewReady, so events stop reaching the
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = getAdapter().getItem(position) ?: return
        // Only the worker uuid is forwarded; the third argument is an empty string.
        AttendanceInfoActivity.start(context, item.workerUuid, "")
    }

    override fun requestData() {
        // Each call refreshes the count as well as requesting the list page, using the same
        // project and group filters.
        numberPresenter.loadNumber(LoginCache.getLoginUser().checkProject.getProjectUuid(), selectedItemUuid)
        // Type 1 selects the sign-in list call; 0, or any other value, falls through to the
        // regular list.
        if(attendanceType == 1){
            mPresenter.getSignInAttWorkerList(LoginCache.getLoginUser().checkProject.getProjectUuid(), selectedItemUuid, pageNumber, pageSize)
        }else{
            mPresenter.getAttWorkerList(LoginCache.getLoginUser().checkProject.getProjectUuid(), selectedItemUuid, pageNumber, pageSize)
        }
    }

    override fun onViewReady(view: View?) {
        // The guard stops a repeated onViewReady from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The count presenter is built before the view check. Only showNumber does any work: it
        // writes the total that matches attendanceType into txtCount.
        numberPresenter = IndexPresenterImpl(object : IndexView {
            override fun showStat(indexStatEntity: IndexStatEntity?) {
            }

            override fun showNumber(indexNumberEntity: IndexNumberEntity?) {

                indexNumberEntity?.also {
                    // Type 0 shows presenceTotal, and any other type shows leaveTotal.
                    txtCount.text = if(attendanceType == 0) it.presenceTotal else it.leaveTotal
                }

            }

            override fun showLoading() {

            }

            override fun hideLoading() {
            }

            override fun showMessage(message: String?) {
            }
        }, getBaseActivity())

        view?.also {
            super.onViewReady(it)

            it.findViewById<TextView>(R.id.txt_count).also {
                txtCount = it
            }
            it.findViewById<TextView>(R.id.tv_key1).also {
                it.text = if(attendanceType == 0) "今日在场人员：" else "今日离场人员："
            }
            // reload() comes last, after both presenters and txtCount have been assigned, because
            // requestData and showNumber read them.
            mPresenter =
                AttWorkerListPresenter(this, getBaseActivity())
            reload()
        }
    }
}
