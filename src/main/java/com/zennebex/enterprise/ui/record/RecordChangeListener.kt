package com.zennebex.enterprise.ui.record

/**
 * Everything RecordButton reports while a clip is recorded.
 */
interface RecordChangeListener {

    /** The recorder has started. */
    fun onRecordStart()

    /** Called only when the state really changes. */
    fun onStateChanged(state: RecordState)

    /** Loudness of the microphone, about ten times a second while recording. */
    fun onLevelChanged(level: Int)

    /** A kept clip: the file at path lasts duration seconds. */
    fun onRecordComplete(path: String, duration: Float)

    /** The clip was dropped (too short, or released outside the button). */
    fun onRecordReset()
}
