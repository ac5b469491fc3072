/*
 * Shows a bottom sheet listing SelectedItem entries and returns the checked values to a callback
 * when the save button is pressed. Callers set the items, the preselected uuid, the title and the
 * listener inside the showWithConfig lambda, which runs before show, so onViewCreated can read
 * them when it builds the list. When the dialog is shown, the sheet is fully expanded and a
 * SheetStateCallback keeps it there; onDestroy removes that callback again. The close arrow
 * dismisses the sheet without calling the listener.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.SelectedAdapter
import com.zennebex.enterprise.bean.SelectedItem
import com.zennebex.enterprise.widget.MaxHeightRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectedBottomSheet<T>: BottomSheetDialogFragment() {

    /**
     * Assigned only in onDialogShown, so it stays uninitialized if the dialog never reaches the
     * shown state or the sheet container is not found.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var bottomSheetCallback: SheetStateCallback
    private var selectListener: ((value: List<T>) -> Unit)? = null
    private var selectedUuid = ""

    /**
     * Lazy so that onViewCreated, which fills the list, and onSaveClick, which reads the checked
     * values, use the same adapter instance.
     */
    private val adapter by lazy { SelectedAdapter<T>(true) }
    private val items = mutableListOf<SelectedItem<T>>()
    private var title = "请选择"

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Dismisses first, then passes adapter.getCheckedValues() to the listener; if no listener was
     * set, the checked values are dropped.
     */
    private fun onSaveClick(view: View) {
        dismiss()
        selectListener?.invoke(adapter.getCheckedValues())
    }

    fun setSelected(uuid: String) {
        this.selectedUuid = uuid
    }

    /**
     * A null list leaves the current items unchanged. Otherwise the contents are replaced with the
     * same SelectedItem references, so the selection flag set later in onViewCreated changes the
     * caller's objects.
     */
    fun setItems(list: MutableList<SelectedItem<T>>?) {
        if (list != null) {
            this.items.clear()
            this.items.addAll(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bottom sheet dialog theme
        setStyle(STYLE_NORMAL, 2131755252)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_select_sheet, container)
    }

    private fun setupDialogShowListener() {
        dialog?.setOnShowListener {dialogInterface->
            onDialogShown(dialogInterface)
        }
    }

    /**
     * Finds the sheet container inside the BottomSheetDialog, opens it fully and attaches the
     * callback that keeps it open. Both the behavior and the callback are stored so onDestroy can
     * detach the callback.
     */
    private fun onDialogShown(dialogInterface: DialogInterface) {
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.apply {
            val behavior = BottomSheetBehavior.from(this)
            this@SelectedBottomSheet.bottomSheetCallback = SheetStateCallback(behavior)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(bottomSheetCallback)
            this@SelectedBottomSheet.bottomSheetBehavior = behavior
        }
    }

    /**
     * The try lets destruction continue when the lateinit fields were never assigned because
     * onDialogShown did not run.
     */
    override fun onDestroy() {
        try {
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Whenever the user starts dragging, the state is set back to expanded, so the sheet cannot be
     * dragged shut; onSlide does nothing.
     */
    private class SheetStateCallback(behavior: BottomSheetBehavior<FrameLayout>): BottomSheetBehavior.BottomSheetCallback() {

        private val behavior = behavior
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (BottomSheetBehavior.STATE_DRAGGING == newState) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The show listener has to be attached before the dialog appears, or the sheet is never
        // expanded and the behavior fields stay unset.
        setupDialogShowListener()
        val view = requireView()
        val recyclerView = view.findViewById<MaxHeightRecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The header shadow is activated only while the list is scrolled away from the
                // top, because canScrollVertically(-1) is true when content lies above the visible
                // area.
                requireView().findViewById<View>(R.id.filters_header_shadow).isActivated =
                        recyclerView.canScrollVertically(-1)
            }
        })
        // Only the first item whose uuid matches is marked; selection flags already set on other
        // items are kept.
        val selected = items.find { item -> item.uuid == selectedUuid }
        selected?.isSelected = true
        adapter.setNewData(items)
        // Scrolls to each selected index in turn, so the list ends up positioned at the last
        // selected item.
        adapter.data.forEachIndexed { index, datum ->
            if (datum.isSelected) {
                recyclerView.scrollToPosition(index)
            }
        }
        view.findViewById<TextView>(R.id.txt_name).text = title
        view.findViewById<ImageButton>(R.id.collapse_arrow).setOnClickListener {
            onCloseClick(it)
        }
        view.findViewById<Button>(R.id.btn_save).setOnClickListener {
            onSaveClick(it)
        }
    }

    fun setSelectListener(listener: (value: List<T>) -> Unit) {
        this.selectListener = listener
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * Runs func with this sheet as receiver, so setters such as setItems and setTitle take effect
     * before show adds the fragment under the tag CHECK_PROJECT_BOTTOM.
     */
    fun showWithConfig(manager: FragmentManager, func: SelectedBottomSheet<T>.()->Unit) {
        func()
        super.show(manager, "CHECK_PROJECT_BOTTOM")
    }

    companion object
}
