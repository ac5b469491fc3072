/*
 * Shows the attendance screen as two worker-list tabs in a pager, plus a group label that opens a
 * group picker. onViewReady registers with EventBus, builds the GroupFilterPresenter, binds views
 * and then calls setupTabs, which must run after the views are bound. Picking a group updates the
 * label and posts OnAttGroupChangeEvent with that item. A project change resets the label, clears
 * the cached groups and posts the event with null. onDestroy unregisters from EventBus.
 */
package com.zennebex.enterprise.ui.attendance

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.fragment.FragmentListAdapter
import com.zennebex.enterprise.event.OnAttGroupChangeEvent
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent
import com.zennebex.enterprise.ui.base.BaseFragment
import com.zennebex.enterprise.widget.AttGroupItem
import com.zennebex.enterprise.widget.GroupPickerDialog
import com.zennebex.enterprise.widget.TabLayoutItemView
import com.zennebex.widgetlibrary.TouchViewPager
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttendanceFragment2 : BaseFragment(), GroupPickerDialog.OnGroupSelectListener {

    /**
     * Filled once by setupTabs; its index order is the tab order, so index 0 is the first tab.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    private lateinit var txtGroupName: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: TouchViewPager
    private lateinit var groupDialogUtils: GroupFilterPresenter

    companion object {
        @JvmStatic
        fun newInstance(): AttendanceFragment2 = AttendanceFragment2()
    }

    private fun setupTabs() {
        // The first page uses the no-argument factory call and the second passes 1, matching tab
        // indexes 0 and 1.
        fragments.add(AttendanceWorkerFragment.FACTORY.newInstance())
        fragments.add(AttendanceWorkerFragment.FACTORY.newInstance(1))

        val adapter= FragmentListAdapter(childFragmentManager, fragments)

        viewPager.adapter=adapter
        // setupWithViewPager makes one tab per adapter page, so getTabAt(i) below matches
        // fragments[i]; it must run before the loop.
        tabLayout.setupWithViewPager(viewPager)

        for (i in fragments.indices) {
            // Without an attached context, no custom views are set and the tabs keep their default
            // look.
            val context=context
            if (context!=null) {
                val tab=tabLayout.getTabAt(i)
                val view= TabLayoutItemView(context)

                if (i == 0) {
                    view.setTabContent("在场人员", R.drawable.tab_icon_presence)
                    // Tab 0 is marked selected by hand because the selection listener is added
                    // only after this loop.
                    view.setTabSelect(true)
                } else {
                    view.setTabContent("离场人员", R.drawable.tab_icon_leave)
                }

                tab?.setCustomView(view)
            }
        }

        // Added after the custom views exist so that the callbacks always find a
        // TabLayoutItemView.
        tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }

    private fun onGroupNameClick(v : View) {
        groupDialogUtils.loadGroups()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_attendance_today
    }

    // tab选中监听
    class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            var tabView=tab?.customView
            if (tabView!=null) {
                // The cast relies on setupTabs having set a TabLayoutItemView as every tab's
                // custom view.
                tabView= tabView as TabLayoutItemView
                tabView.setTabSelect(true)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            var tabView=tab?.customView
            if (tabView!=null) {
                tabView= tabView as TabLayoutItemView
                tabView.setTabSelect(false)
            }
        }

    }

    /**
     * A null item is ignored, so the label and the current filter stay as they were.
     */
    override fun onGroupSelected(item: AttGroupItem?) {
        if (item != null) {
            txtGroupName.text = item.itemName

            EventBus.getDefault().post(OnAttGroupChangeEvent(item))
        }
    }

    override fun onDestroy() {
        // Pairs with the EventBus.getDefault().register(this) call at the start of onViewReady.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProjectCheckChangeEvent(event: OnProjectCheckChangeEvent) {
        // A project change drops the current group filter: the label goes back to its default text
        // and listeners get a null group.
        txtGroupName.text = "全部班组"
        groupDialogUtils.clearGroups()

        EventBus.getDefault().post(OnAttGroupChangeEvent(null))
    }

    override fun onViewReady(rootView: View?) {
        // Registered first so that the subscriber is live before the presenter and views are set
        // up.
        EventBus.getDefault().register(this)
        super.onViewReady(rootView)

        groupDialogUtils = GroupFilterPresenter(baseActivity, this)

        // With a null root view, the views stay unbound and no tabs are built.
        if (rootView != null) {
            txtGroupName = rootView.findViewById(R.id.txt_group_name)
            tabLayout = rootView.findViewById(R.id.tab_layout)
            viewPager = rootView.findViewById(R.id.view_pager)

            txtGroupName.setOnClickListener { onGroupNameClick(it) }

            setupTabs()
        }
    }
}
