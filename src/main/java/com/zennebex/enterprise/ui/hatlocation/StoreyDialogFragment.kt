/*
 * Full-screen, title-less dialog that shows a storey's project name and its above- and
 * below-ground amounts, and reports confirm and dismiss through plain click listeners. Callers
 * configure it inside the showDialog lambda, which runs the setters before the fragment is shown.
 * That order puts the storey in place by the time onViewCreated fills the two text views.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.StoreyBean

class StoreyDialogFragment : DialogFragment() {

    private var storey: StoreyBean? = null


    // 消失监听
    private var onDismissListener: View.OnClickListener? = null

    // 确认监听
    private var onConfirmListener: View.OnClickListener? = null

    init {
        // Set in the constructor so the style is already in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.MyFullScreenStyle)
    }

    private fun onConfirmClick(view: View) {
        // The dialog is dismissed before the confirm listener runs, and this dismiss does not fail
        // if state has already been saved.
        dismissAllowingStateLoss()
        onConfirmListener?.onClick(view)
    }

    fun setStorey(entity: StoreyBean) {
        this.storey = entity.copy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fg_storey, container)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Forwards the fragment's root view, which the listener receives as its argument.
        onDismissListener?.onClick(view)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.txt_submit).setOnClickListener { view ->
            onConfirmClick(view)
        }

        // With no storey set, each placeholder in the formatted strings is filled with an empty
        // string.
        val name = this.storey?.name ?: ""
        requireView().findViewById<TextView>(R.id.txt_project_name).text =
            getString(R.string.storey_project_name, name)
        val overGroundAmount = this.storey?.overGroundAmount?.toString() ?: ""
        val underGroundAmount = this.storey?.underGroundAmount?.toString() ?: ""
        requireView().findViewById<TextView>(R.id.txt_project_number).text =
            getString(R.string.storey_project_number, overGroundAmount, underGroundAmount)

    }

    fun setOnConfirmClickListener(listener: View.OnClickListener) {
        onConfirmListener = listener
    }

    fun setOnDismissListener(listener: View.OnClickListener) {
        onDismissListener = listener
    }

    fun showDialog(manager: FragmentManager, func: StoreyDialogFragment.() -> Unit) {
        // The lambda runs with this fragment as receiver, so calls such as setStorey inside it
        // configure the instance about to be shown.
        func()
        super.show(manager, "StoreyDialog")
    }

    companion object
}
