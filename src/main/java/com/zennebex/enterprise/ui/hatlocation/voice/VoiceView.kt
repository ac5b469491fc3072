/*
 * Callbacks the voice presenter uses to show paged history and warning types, and to confirm that
 * either send path succeeded.
 */
package com.zennebex.enterprise.ui.hatlocation.voice

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.VoiceHistoryEntity
import com.zennebex.enterprise.data.entity.WarningTypeEntity

interface VoiceView : PresenterView {
    fun showVoiceHistory(recordList: List<VoiceHistoryEntity>?)
    fun showWarningTypes(warningTypes: List<WarningTypeEntity>)
    fun showVoiceSent()
}
