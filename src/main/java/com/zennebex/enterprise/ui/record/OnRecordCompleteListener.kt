package com.zennebex.enterprise.ui.record

/**
 * Receives the clip RecordDialogFragment recorded: its file path and length in seconds.
 */
interface OnRecordCompleteListener {
    fun onRecordComplete(path: String, duration: Float)
}
