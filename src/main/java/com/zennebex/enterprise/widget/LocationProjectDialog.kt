/*
 * Shows a project's name and its online and offline person counts, read from a
 * LocationProjectEntity that is set before showing, with a submit text that calls back to the
 * caller. showDialog applies the configuration block before show, so the entity and listener are
 * in place when onViewCreated fills the view. Unlike the other dialogs here, submitting does not
 * dismiss it, and the callback decides what happens next.
 */
package com.zennebex.enterprise.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.LocationProjectEntity

/**
 * @Description: 定位项目弹框
 */
class LocationProjectDialog : DialogFragment() {

    private var submitListener: (() -> Unit)? = null
    private var entity: LocationProjectEntity? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_location_project, container)
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no entity set, the labels keep their layout defaults and the submit text gets no
        // click listener.
        entity?.let { entity ->
            requireView().findViewById<TextView>(R.id.txt_project_name).text =
                entity.projectName ?: ""
            requireView().findViewById<TextView>(R.id.txt_project_number).text =
                getString(
                    R.string.user_online_number,
                    entity.onlinePersonNum.toInt().toString(),
                    entity.offlinePersonNum.toInt().toString()
                )
            requireView().findViewById<TextView>(R.id.txt_submit).setOnClickListener {
                onSubmitClicked(it)
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        submitListener?.invoke()
    }

    fun setEntity(entity: LocationProjectEntity) {
        this.entity = entity
    }

    fun showDialog(manager: FragmentManager, tag: String, func: LocationProjectDialog.() -> Unit) {
        func()
        super.show(manager, tag)
    }

    fun setSubmitListener(block: () -> Unit) {
        submitListener = block
    }
}
