/*
 * Shows the people in one storey as a two-level list: each StoreyWorkerBean becomes a type-0
 * StoreyMultiItem, and each entry of its indoorPersonList becomes a type-1 StoreyWorkerMultiItem
 * sub-item. initData reads the name and UUID extras, sets the title and only then calls the base
 * initData. requestData asks StoreyPresenter for that UUID, and the answer arrives in
 * showStoreyWorkers, which passes the built list to onDataLoaded. Load-more and item decoration
 * are turned off.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennebex.enterprise.adapter.StoreyDetailAdapter
import com.zennebex.enterprise.bean.StoreyMultiItem
import com.zennebex.enterprise.bean.StoreyWorkerMultiItem
import com.zennebex.enterprise.data.entity.StoreyBean
import com.zennebex.enterprise.data.entity.StoreyWorkerBean
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import com.zennebex.enterprise.ui.hatlocation.storey.StoreyPresenter
import com.zennebex.enterprise.ui.hatlocation.storey.StoreyView

import org.jetbrains.anko.startActivity

class StoreyDetailActivity : BaseToolBarListActivity<StoreyDetailAdapter, MultiItemEntity>(),
    StoreyView {

    private var storeyName = ""
    private var storeyUuid = ""
    private val storeyPresenter: StoreyPresenter by lazy { StoreyPresenter(this, this) }

    companion object {

        fun start(
            context: Context,
            name: String,
            uuid: String
        ) {
            context.startActivity<StoreyDetailActivity>(
                "STOREY_NAME" to name,
                "STOREY_UUID" to uuid
            )
        }
    }

    /**
     * Left empty because this screen shows the workers of a single storey, not a storey list.
     */
    override fun showStoreys(list: List<StoreyBean>?) {

    }

    override fun showStoreyWorkers(list: List<StoreyWorkerBean>?) {
        // A null list still produces an empty list for onDataLoaded.
        val res = arrayListOf<MultiItemEntity>()
        list?.apply {
            res.addAll(this.map { storeyWorkerBean ->
                StoreyMultiItem(0, storeyWorkerBean).apply {
                    storeyWorkerBean.indoorPersonList?.forEach { indoorPerson ->
                        addSubItem(
                            StoreyWorkerMultiItem(
                                1,
                                indoorPerson
                            )
                        )
                    }
                }
            })
        }
        onDataLoaded(res)
    }

    /**
     * The whole worker list arrives in one response, so paging is not used.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun requestData() {
        storeyPresenter.loadStoreyWorkers(storeyUuid)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun createAdapter(): StoreyDetailAdapter {
        return StoreyDetailAdapter()
    }

    override fun getTitleText(): String = "楼栋详情"

    override fun initData() {
        // A missing extra leaves an empty name or UUID.
        storeyName = intent?.getStringExtra("STOREY_NAME") ?: ""
        storeyUuid = intent?.getStringExtra("STOREY_UUID") ?: ""
        setTopBarTitle(storeyName)
        // The base initData runs last, so the title and storeyUuid are already set by that point.
        super.initData()
    }
}
