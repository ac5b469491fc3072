/*
 * Shows a confirmation dialog with a message and two buttons: close only dismisses it, while
 * submit dismisses it and then runs the caller's callback. Callers configure it through
 * showDialog, whose block calls setContent and setSubmitListener on this instance before the
 * fragment is shown. The plain fields are therefore filled by the time onViewCreated copies the
 * content into the view. Once the dialog is attached to its activity, the window width is set from
 * the display width.
 */
package com.zennebex.enterprise.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.zennebex.enterprise.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class ConfirmDialog : DialogFragment() {

    private var submitListener: (() -> Unit)? = null
    private var content: String = ""


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            val params = window.attributes
            // The width is 90% of the display width, truncated; for example, a 1080 px display
            // gives 972 px.
            params.width = (window.windowManager.defaultDisplay.width * 0.9).toInt()
            window.attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_confirm, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.txt_name).text = content

        val btnSubmit = requireView().findViewById<QMUIRoundButton>(R.id.btn_submit)
        btnSubmit.setOnClickListener {
            onSubmitClicked(it)
        }

        val btnClose = requireView().findViewById<QMUIRoundButton>(R.id.btn_close)
        btnClose.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        // The dismissal is requested before the callback runs, so the callback never runs while
        // the dialog is still meant to stay open.
        dismiss()
        submitListener?.invoke()
    }

    fun setContent(name: String) {
        content = name
    }

    fun setSubmitListener(block: () -> Unit) {
        submitListener = block
    }

    fun showDialog(activity: AppCompatActivity, func: ConfirmDialog.() -> Unit) {
        func()
        show(activity.supportFragmentManager, activity.javaClass.simpleName)
    }
}
