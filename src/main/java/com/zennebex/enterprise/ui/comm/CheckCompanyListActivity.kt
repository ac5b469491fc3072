/*
 * Lists the companies of the project in the logged-in user's cached checkProject and returns the
 * user's choice to whoever listens on EventBus. initExtras reads the project uuid and the
 * preselected company uuid, then builds the presenter that requestData calls. The loaded list
 * comes back through showCompanies, which wraps each company as a list entry and hands the entries
 * to onDataLoaded. A row tap or an OnCommonSearchEvent posts OnGroupCheckEvent with the company's
 * uuid and name. Either way the screen then closes.
 */
package com.zennebex.enterprise.ui.comm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.commlibrary.util.ToastUtils
import com.zennebex.enterprise.adapter.comm.CommonListAdapter
import com.zennebex.enterprise.cache.LoginCache
import com.zennebex.enterprise.data.entity.CommListEntity
import com.zennebex.enterprise.data.entity.CompanyEntity
import com.zennebex.enterprise.event.OnCommonSearchEvent
import com.zennebex.enterprise.event.OnGroupCheckEvent
import com.zennebex.enterprise.ui.base.BaseToolBarSearchListActivity
import com.zennebex.enterprise.ui.comm.mvp.CompanyPresenter
import com.zennebex.enterprise.ui.comm.mvp.CompanyPresenterImpl
import com.zennebex.enterprise.ui.comm.mvp.CompanyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description 选择参建单位
 */
class CheckCompanyListActivity : BaseToolBarSearchListActivity<CommonListAdapter<CompanyEntity>,
        CommListEntity<CompanyEntity>>(), CompanyView {

    override fun onSearchClick() {
        // Search works only on what the adapter already holds, so before a successful load the
        // user gets a toast asking for a refresh.
        if (adapter != null && adapter.data.size > 0) {
            CommonSearchListActivity.startCommonSearch(this, adapter.data)
        } else {
            ToastUtils.show(this, "未请求到参建单位列表，请刷新列表")
        }
    }

    // 选中的uuid
    private var selectedCompanyUuid = ""

    // 项目ID
    private var projectUuid = ""

    /**
     * Set in initExtras; calling requestData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CompanyPresenter

    override fun requestData() {
        presenter.loadCompanies(projectUuid)
    }

    override fun showCompanies(companies: List<CompanyEntity>?) {
        val data = ArrayList<CommListEntity<CompanyEntity>>()
        companies?.run {
            if (companies.isNotEmpty()) {
                companies.forEach {
                    // The entry is marked checked when its uuid equals the one passed to start;
                    // with "A" passed, only companies whose uuid is "A" start checked.
                    data.add(CommListEntity(it.corpName, selectedCompanyUuid == it.uuid, it))
                }
            }
        }
        // Called even for a null or empty response, then with an empty list.
        onDataLoaded(data)
    }

    override fun createAdapter(): CommonListAdapter<CompanyEntity> {
        return CommonListAdapter()
    }

    override fun initExtras(bundle: Bundle?) {
        super.initExtras(bundle)
        if (intent != null) {
            // The project comes from the login cache, not the intent; a null projectUuid becomes
            // "".
            projectUuid = LoginCache.getLoginUser().checkProject.projectUuid ?: ""
            selectedCompanyUuid = intent.getStringExtra("PARAM_UUID") ?: ""
        }

        presenter = CompanyPresenterImpl(this, this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.selectItem(position)
        // If the entry or its data is null, no event is posted, but the screen still closes below.
        val custom = this.adapter.getItem(position) as CommListEntity<CompanyEntity>?
        custom?.data?.let {
            EventBus.getDefault().post(OnGroupCheckEvent(it.uuid, it.corpName))
        }
        finish()
    }

    /**
     * Unlike a tap, an event with null data posts nothing and leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: OnCommonSearchEvent<CompanyEntity>?) {
        if (null == event) {
            return
        }
        event.data?.data?.let {
            EventBus.getDefault().post(OnGroupCheckEvent(it.uuid, it.corpName))
            finish()
        }
    }

    override fun getTitleText(): String {
        return "选择参建单位"
    }

    /**
     * The whole list arrives in one request, so there are no further pages to load.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context, companyUuid: String) {
            val starter = Intent(context, CheckCompanyListActivity::class.java)
            starter.putExtra("PARAM_UUID", companyUuid)
            context.startActivity(starter)
        }
    }

}
