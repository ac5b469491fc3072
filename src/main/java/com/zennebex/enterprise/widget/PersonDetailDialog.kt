/*
 * Shows a person's name, phone number and a colored status label, with two buttons that each
 * dismiss the dialog and then run their own callback. The setters store values in plain fields,
 * showDialog's block runs them before show, and onViewCreated copies them into the views. Once the
 * dialog is attached, its window width is set to 80% of the display width.
 */
package com.zennebex.enterprise.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zennebex.enterprise.R
import com.zennebex.enterprise.util.setVisible
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class PersonDetailDialog : DialogFragment() {

    private var detailListener: (() -> Unit)? = null
    private var voiceListener: (() -> Unit)? = null
    private var name: String = ""
    private var sex: String = ""
    private var phone: String = ""
    /**
     * The status text is paired with a color int that is passed straight to setTextColor; when
     * null, the status view stays as the layout defines it.
     */
    private var state: Pair<String, Int>? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            val params = window.attributes
            // For a display 1080 px wide, this gives 864 px.
            params.width = (window.windowManager.defaultDisplay.width * 0.8).toInt()
            window.attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_person_detail, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.txt_name).text =
            getString(R.string.user_name, name)

        requireView().findViewById<TextView>(R.id.txt_phone).text =
            phone

        state?.let { (content, color) ->
            requireView().findViewById<View>(R.id.txt_state).setVisible(content != "未知")
            requireView().findViewById<TextView>(R.id.txt_state).text =
                content

            requireView().findViewById<TextView>(R.id.txt_state).setTextColor(color)

        }

        val btnDetail = requireView().findViewById<QMUIRoundButton>(R.id.btn_detail)
        btnDetail.setOnClickListener {
            onDetailClicked(it)
        }

        val btnVoice = requireView().findViewById<QMUIRoundButton>(R.id.btn_voice)
        btnVoice.setOnClickListener {
            onVoiceClicked(it)
        }

    }

    private fun onDetailClicked(view: View) {
        // The dismissal comes before the callback, so the callback runs with the dismissal already
        // requested.
        dismiss()
        detailListener?.invoke()
    }

    private fun onVoiceClicked(view: View) {
        dismiss()
        voiceListener?.invoke()
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setDetailListener(block: () -> Unit) {
        detailListener = block
    }

    fun setVoiceListener(block: () -> Unit) {
        voiceListener = block
    }

    fun setPhone(number: String) {
        this.phone = number
    }

    fun setSex(sex: String) {
        this.sex = sex
    }

    fun setState(pair: Pair<String, Int>) {
        this.state = pair
    }

    fun showDialog(manager: FragmentManager, tag: String, func: PersonDetailDialog.() -> Unit) {
        func()
        show(manager, tag)
    }
}
