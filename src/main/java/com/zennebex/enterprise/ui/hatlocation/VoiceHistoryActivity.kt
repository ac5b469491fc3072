/*
 * Lists voice messages sent earlier, optionally narrowed to one inOutUuid, and plays a tapped
 * entry's audio while highlighting its row. The base list activity calls requestData with
 * pageNumber and pageSize, VoicePresenter loads the page, and showVoiceHistory wraps each entity
 * in a SelectedItem before handing the page to onDataLoaded. One AudioPlayer is shared by every
 * row and follows the activity's pause, resume and destroy callbacks.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zennebex.enterprise.adapter.VoiceHistoryAdapter
import com.zennebex.enterprise.bean.SelectedItem
import com.zennebex.enterprise.cache.HelmetCache
import com.zennebex.enterprise.data.entity.VoiceHistoryEntity
import com.zennebex.enterprise.data.entity.WarningTypeEntity
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity
import com.zennebex.enterprise.ui.hatlocation.voice.VoicePresenter
import com.zennebex.enterprise.ui.hatlocation.voice.VoiceView
import com.zennebex.enterprise.ui.record.AudioPlayer

class VoiceHistoryActivity : BaseToolBarListActivity<VoiceHistoryAdapter, SelectedItem<VoiceHistoryEntity>>(), VoiceView {

    private val player: AudioPlayer by lazy { AudioPlayer() }
    private val presenter: VoicePresenter by lazy { VoicePresenter(this, this) }
    /**
     * Filter sent unchanged to the presenter on every page request; it holds whatever start() put
     * in the extra.
     */
    private var inOutUuid = ""

    companion object {
        /**
         * The extra is always written, so initExtras finds a value even when the caller gives no
         * uuid.
         */
        fun start(context: Context, inOutUuid: String = "") {
            val intent = Intent(context, VoiceHistoryActivity::class.java)
            intent.putExtra("IN_OUT_UUID", inOutUuid)
            context.startActivity(intent)
        }
    }


    override fun getTitleText(): String {
        return "发送记录"
    }

    override fun initExtras(bundle: Bundle?) {
        super.initExtras(bundle)
        bundle?.apply {
            inOutUuid = getString("IN_OUT_UUID", "")
        }
    }

    override fun initView() {
        super.initView()
        adapter.setOnItemChildClickListener { _, _, i ->
            clearSelection()
            adapter.getItem(i)?.apply {
                isSelected = true
                adapter.notifyItemChanged(i)
                data?.let {
                    // A null fileUrl is passed as an empty string rather than skipping the call to
                    // play.
                    player.play(it.fileUrl ?: "") {
                        clearSelection()
                    }
                }
            }
        }
    }

    private fun clearSelection() {
        // Only rows that were selected are redrawn, so a list with no selection triggers no
        // updates.
        adapter.data.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                adapter.notifyItemChanged(index)
            }
        }
    }


    override fun createAdapter(): VoiceHistoryAdapter {
        return VoiceHistoryAdapter()
    }

    override fun requestData() {
        val projectUuid = HelmetCache.checkProjectUuid
        presenter.loadVoiceHistory(projectUuid, inOutUuid, pageNumber, pageSize)
    }


    override fun onDestroy() {
        player.stop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume mirror the activity's visibility, so the shared player is paused while
        // the screen is in the background.
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.resume()
    }



    override fun showWarningTypes(list: List<WarningTypeEntity>) {

    }

    override fun showVoiceHistory(list: List<VoiceHistoryEntity>?) {
        // A null list becomes empty, so onDataLoaded always receives a list.
        onDataLoaded(adapter.toSelectableItems(list.orEmpty()))
    }

    override fun showVoiceSent() {

    }
}
