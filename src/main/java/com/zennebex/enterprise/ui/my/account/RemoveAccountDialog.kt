/*
 * Final notice shown after an account is removed. It is a DialogFragment that inflates
 * dialog_remove_account and widens itself to 85% of the screen. Its agree button calls the
 * OnAgreeListener set by the host and then dismisses itself; with no listener, the button only
 * dismisses.
 */
package com.zennebex.enterprise.ui.my.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.zennebex.enterprise.R

class RemoveAccountDialog : DialogFragment() {

    /**
     * A plain field, so it is not restored if the fragment is recreated; the host must set it
     * again.
     */
    private var listener: OnAgreeListener? = null

    fun setOnAgreeListener(listener: OnAgreeListener) {
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            val params = attributes
            // Example: on a 1080-pixel-wide display the dialog becomes 918 pixels wide. The dialog
            // window exists by onActivityCreated, which is why the width is set here.
            params.width = (windowManager.defaultDisplay.width * 0.85).toInt()
            attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_remove_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().apply {
            findViewById<Button>(R.id.btnAgree).setOnClickListener {
                listener?.onAgree()
                dismiss()
            }
        }
    }

    interface OnAgreeListener {
        fun onAgree()
    }
}
