/*
 * Lists the location-tracked workers of one project in pages, filtered by a search keyword. From
 * there the user can open a worker's location screen or send a voice message to checked workers.
 * The companion start method passes PROJECT_UUID, initExtras stores it, and requestData sends it
 * to the presenter together with the current keyword and the base class's paging values. Results
 * return through showWorkers into onDataLoaded. Typing in the search box replaces the keyword and
 * reloads. Per-row check flags live on the entities themselves and are read back by the send-voice
 * button.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.commlibrary.util.SimpleTextWatcher
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.WorkLocationAdapter
import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import com.zennebex.enterprise.ui.hatlocation.worker2.WorkerListPresenter
import com.zennebex.enterprise.ui.hatlocation.worker2.WorkerView
import com.zennebex.enterprise.util.orDefault
import com.zennebex.widgetlibrary.ClearEditText

class WorkerListActivity : BaseToolBarListActivity<WorkLocationAdapter, LocationWorkerEntity>(), WorkerView,
        BaseQuickAdapter.OnItemChildClickListener {
    private var projectUuid = "'"
    private var keyword = ""
    override fun getLayoutId(): Int = R.layout.activity_recyclerview

    override fun getTitleText(): String = "定位人员列表"

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    private val presenter by lazy {
        WorkerListPresenter(this, this)
    }

    override fun requestData() {
        presenter.loadWorkers(projectUuid,keyword, pageSize, pageNumber)
    }

    override fun createAdapter(): WorkLocationAdapter {
        return WorkLocationAdapter()
    }

    override fun showWorkers(list: List<LocationWorkerEntity>?) {
        onDataLoaded(list)
    }

    override fun initExtras(bundle: Bundle?) {
        super.initExtras(bundle)
        // A missing bundle or a missing key both leave projectUuid empty, and that empty value is
        // still sent to the presenter.
        projectUuid = if (bundle != null)
            bundle.getString("PROJECT_UUID") ?: ""
        else
            ""
    }


    override fun initView() {
        super.initView()

        // Send a voice message to the IMEIs of all checked workers
        addTextButtonRes(R.string.send_voice) {
            // Checked workers with a null imei become empty strings rather than being dropped. For
            // example, two checked workers, one without an imei, give a list of two items, one of
            // them empty.
            val entities = adapter.data.filter {
                it.check
            }.map {
                it.imei?:""
            }
            if(entities.isEmpty()){
                Toast.makeText(this,"请选择人员",Toast.LENGTH_SHORT).show()
                return@addTextButtonRes
            }

            // The IMEI list is copied into an ArrayList before being handed to
            // SendVoiceActivity.start.
            SendVoiceActivity.start(this, ArrayList(entities))
        }
        adapter.onItemChildClickListener = this
        // Each text change, including clearing the box, replaces keyword with the whole field text
        // and calls reload, so a request is made per edit.
        findViewById<ClearEditText>(R.id.edit_search).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                keyword = findViewById<ClearEditText>(R.id.edit_search).text.toString()
                reload()
            }
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int){
        val entity = adapter?.getItem(position) as LocationWorkerEntity
        // The id of the tapped child view decides the action; clicks on other child views do
        // nothing.
        when (view?.id) {
            R.id.content -> {
                // Each field is passed through orDefault before it reaches
                // WorkerLocationActivity.start.
                WorkerLocationActivity.start(this,
                        entity.inOutUuid.orDefault(),
                        entity.workerName.orDefault(),
                        entity.sex.orDefault(),
                        entity.mobile.orDefault())
            }
            R.id.radio -> {
                // The flag is flipped on the entity itself, which is what the send-voice filter
                // reads later. Only this row is redrawn.
                entity.check = !entity.check
                adapter?.notifyItemChanged(position)
            }
        }
    }

    companion object {
        /**
         * The screen is started without requesting a result, so nothing is returned to the caller.
         */
        fun start(context: Context, projectUuid: String) {
            val intent = Intent(context, WorkerListActivity::class.java)
            intent.putExtra("PROJECT_UUID", projectUuid)
            context.startActivity(intent)
        }
    }
}
