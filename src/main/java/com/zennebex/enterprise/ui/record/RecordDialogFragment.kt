package com.zennebex.enterprise.ui.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zennebex.enterprise.R

/**
 * Dialog around a RecordButton: hold to record, release to keep, slide out to drop. A kept clip
 * closes the dialog and goes to the listener.
 */
class RecordDialogFragment : DialogFragment(), RecordChangeListener {

    private var listener: OnRecordCompleteListener? = null

    fun setListener(listener: OnRecordCompleteListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_record, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecordButton>(R.id.record_button).setOnRecordChangeListener(this)
        showTip("按住按钮开始录音")
    }

    private fun showTip(tip: String) {
        view?.findViewById<TextView>(R.id.txt_record_tip)?.text = tip
    }

    override fun onRecordStart() {
        showTip("正在录音，松开结束")
    }

    override fun onStateChanged(state: RecordState) {
        when (state) {
            RecordState.STATE_NORMAL -> showTip("按住按钮开始录音")
            RecordState.STATE_RECORDING -> showTip("正在录音，松开结束")
            RecordState.STATE_WANT_TO_CANCEL -> showTip("松开手指，取消录音")
        }
    }

    override fun onLevelChanged(level: Int) {
        view?.findViewById<ProgressBar>(R.id.progress_level)?.progress = level
    }

    override fun onRecordComplete(path: String, duration: Float) {
        dismissAllowingStateLoss()
        listener?.onRecordComplete(path, duration)
    }

    override fun onRecordReset() {
        showTip("按住按钮开始录音")
        onLevelChanged(0)
    }
}
