package com.zennebex.enterprise.ui.record

/**
 * What a press on RecordButton would do if released now.
 */
enum class RecordState {
    /** Not pressed. */
    STATE_NORMAL,
    /** Pressed inside the button: release keeps the recording. */
    STATE_RECORDING,
    /** Dragged out of the button: release drops the recording. */
    STATE_WANT_TO_CANCEL
}
