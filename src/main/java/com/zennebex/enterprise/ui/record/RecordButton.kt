/*
 * Hold-to-record button. A long press starts AudioRecorderManager, and releasing the button saves,
 * drops or cancels the clip, reporting each step to a RecordChangeListener. While recording,
 * progressRunnable ticks every second on the view's thread, advances the circular bar and stops
 * the recording when time runs out. A background thread meanwhile posts a message every 100 ms so
 * that eventHandler can pass amplitude levels to the listener. Dragging outside the bounds
 * switches to want-to-cancel, and resetRecord returns flags, timers and the bar to idle.
 */
package com.zennebex.enterprise.ui.record

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import com.zennebex.enterprise.R
import com.zennebex.enterprise.util.hapticFeedback
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class RecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private var state = STATE_NORMAL
    private var isRecording = false
    /**
     * Cleared in the recorder's start callback and set by resetRecord. ACTION_UP finishes a clip
     * only while it is false.
     */
    private var isFinished = false
    /**
     * Set at long press, before the recorder confirms, and tells ACTION_UP whether there is
     * anything to save or cancel.
     */
    private var isRecordStarted = false
    private var startTime = 0L
    private var listener: RecordChangeListener? = null
    private lateinit var imbRecord: AppCompatImageButton
    private lateinit var circularProgressBar: CircularProgressBar
    private var progress = 1F
    private var maxDuration = 8F
    private var remaining = maxDuration
    private val handler = Handler()
    private val progressRunnable = object : Runnable {
        // The first tick runs at once. Traced with maxDuration 8: tick k leaves remaining at 7-k
        // and progress at 2+k, and the tick at about 7 seconds reaches remaining 0 and stops with
        // progress 8.
        override fun run() {
            remaining -= 1F
            if (remaining <= 0 || isFinished) {
                if (progress >= maxDuration)
                    progress = maxDuration
                finishRecording()
                resetRecord()
            } else {
                progress += 1F
                circularProgressBar.setProgressWithAnimation(progress, 800L)
                handler.postDelayed(this, 1000)
            }
        }
    }

    init {
        initViews()
    }

    @SuppressLint("HandlerLeak")
    private val eventHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The literals 10 and 20 are WHAT_RECORD_START and WHAT_SEND_RECORD_DATA. The start
            // message launches the polling thread once per recording.
            when (msg.what) {
                10 -> Thread(recordRunnable).start()
                20 -> {
                    listener?.onLevelChanged(AudioRecorderManager.getInstance().getAmplitudeLevel(7))
                }
            }
        }
    }

    private val recordRunnable = Runnable {
        // Runs off the main thread and stops within about 100 ms after isRecording turns false.
        while (isRecording) {
            try {
                Thread.sleep(100L)
                eventHandler.sendEmptyMessage(WHAT_SEND_RECORD_DATA)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun resetRecord(){
        isRecordStarted = false
        // Ends the level polling also when the clip was dropped rather than finished.
        isRecording = false
        isFinished = true
        setState(STATE_NORMAL)
        handler.removeCallbacks(progressRunnable)
        progress = 1F
        remaining = maxDuration
        circularProgressBar.setProgressWithAnimation(0F, 200L)
    }

    private fun startRecord() {
        Log.e("startRelative", "startRelative")
        isRecordStarted = true
        startTime = System.currentTimeMillis()
        // isRecording and the one-second timer start only inside the callback given to the
        // recorder, so move handling and level polling wait for it.
        AudioRecorderManager.getInstance().startRecording {
            isFinished = false
            isRecording = true
            circularProgressBar.setProgressWithAnimation(1F, 800L)
            handler.postDelayed(progressRunnable, 0)
            imbRecord.hapticFeedback()
            listener?.onRecordStart()
            eventHandler.sendEmptyMessage(WHAT_RECORD_START)
        }
    }

    /**
     * 判断要不要取消发送
     *
     * @return 是否取消
     */
    private fun isOutOfBounds(x: Int, y: Int): Boolean {
        // Example: with a height of 100 px, y from -50 to 150 counts as inside, while x must stay
        // within the button's width.
        return x < 0 || x > width || y < -50
                || y > height + 50
    }

    //改变状态
    private fun setState(state: Int) {
        // The listener hears only real changes, so repeated ACTION_MOVE events in the same zone
        // send nothing.
        if (this.state != state) {
            this.state = state
            listener?.apply {
                when (state) {
                    STATE_NORMAL -> onStateChanged(RecordState.STATE_NORMAL)
                    STATE_RECORDING -> onStateChanged(RecordState.STATE_RECORDING)
                    STATE_WANT_TO_CANCEL -> onStateChanged(RecordState.STATE_WANT_TO_CANCEL)
                }
            }

        }
    }

    private fun finishRecording() {
        Log.e("filePath", AudioRecorderManager.getInstance().filePath)
        isRecording = false
        imbRecord.hapticFeedback()
        AudioRecorderManager.getInstance().stopRecording()
        listener?.onRecordComplete(
            AudioRecorderManager.getInstance().filePath,
            progress
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_record_button, this, true)
        circularProgressBar = findViewById(R.id.circularProgressBar)
        imbRecord = findViewById(R.id.imbRecord)

        imbRecord.setOnLongClickListener {
            startRecord()
            return@setOnLongClickListener true
        }

        // The listener returns the layout's own onTouchEvent result. While that result is false,
        // the image button still handles the event itself, which is what fires the long-click
        // listener.
        imbRecord.setOnTouchListener { _, event ->
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    setState(STATE_RECORDING)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isRecording) {
                        if (isOutOfBounds(x, y))
                            setState(STATE_WANT_TO_CANCEL)
                        else
                            setState(STATE_RECORDING)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // After an automatic stop, resetRecord has already cleared isRecordStarted, so
                    // this release only resets again and never finishes the clip twice. The same
                    // happens when no long press occurred.
                    if (!isRecordStarted) {
                        resetRecord()
                        return@setOnTouchListener super.onTouchEvent(event)
                    }
                    // Measured from the long press, not from touch-down. Example: a release 1200
                    // ms after recording started is under 1500 ms, so the clip is cancelled.
                    if (System.currentTimeMillis() - startTime < MIN_INTERVAL_TIME) {
                        Toast.makeText(context, "录制时间太短", Toast.LENGTH_SHORT).show()
                        listener?.onRecordReset()
                        AudioRecorderManager.getInstance().cancel()
                    } else if (!isFinished && state == STATE_RECORDING) {
                        finishRecording()
                    } else if (state == STATE_WANT_TO_CANCEL) {
                        listener?.onRecordReset()
                        AudioRecorderManager.getInstance().cancel()
                    }
                    resetRecord()
                }
            }
            return@setOnTouchListener super.onTouchEvent(event)
        }
    }

    fun setOnRecordChangeListener(listener: RecordChangeListener) {
        this.listener = listener
    }

    companion object {
        private const val STATE_NORMAL = 1
        private const val STATE_RECORDING = 2
        private const val STATE_WANT_TO_CANCEL = 3
        private const val MIN_INTERVAL_TIME = 1500L
        private const val WHAT_RECORD_START = 10
        private const val WHAT_SEND_RECORD_DATA = 20
    }
}
