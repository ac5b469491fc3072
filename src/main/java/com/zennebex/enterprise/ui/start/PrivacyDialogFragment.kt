/*
 * Shows the user agreement as a dialog whose text comes from a string resource, with one fixed
 * character range styled as a link. The host supplies an AgreementListener through setListener.
 * The agree and disagree buttons report to it and then dismiss, while tapping the link reports
 * onPolicyClick and leaves the dialog open. The dialog window is widened to a fraction of the
 * screen once the activity exists.
 */
package com.zennebex.enterprise.ui.start

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zennebex.enterprise.R

/**
 * 用户协议对话框
 */
class PrivacyDialogFragment : DialogFragment() {

    /**
     * Optional; when it is null the buttons only dismiss and the link does nothing.
     */
    private var listener: AgreementListener?=null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val attributes = window.attributes
                // Width is 85% of the display, e.g. a 1080 px wide display gives 918; the height
                // is left as the layout sets it.
                attributes.width = (window.windowManager.defaultDisplay.width * 0.85).toInt()
                window.attributes = attributes
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_dialog_sure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.content).text = buildAgreementText()
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan set in
        // buildAgreementText.
        view.findViewById<TextView>(R.id.content).movementMethod = LinkMovementMethod.getInstance()
        val btnAgree = view.findViewById<Button>(R.id.btnAgree)
        btnAgree.setOnClickListener {
            listener?.onAgree()
            dismiss()
        }
        val btnNot = view.findViewById<Button>(R.id.btnNot)
        btnNot.setOnClickListener {
            listener?.onDisagree()
            dismiss()
        }
    }

    private fun buildAgreementText(): SpannableString {
        val text = resources.getString(R.string.string_privacy)
        val spannableString = SpannableString(text)
        // The range 17 to 21 is end-exclusive, so four characters (indices 17 to 20) get all three
        // spans; the string must be at least 21 characters long or setSpan throws.
        spannableString.setSpan(UnderlineSpan(), 17, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.BLUE), 17, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onPolicyClick()
            }
        }, 17, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    fun setListener(listener: AgreementListener?) {
        this.listener = listener
    }

    interface AgreementListener {
        fun onAgree()

        fun onDisagree()

        fun onPolicyClick()
    }


}
