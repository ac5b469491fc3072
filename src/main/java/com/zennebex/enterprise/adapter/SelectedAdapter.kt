/*
 * Generic selectable list of SelectedItem that shows selected rows highlighted and handles its own
 * item clicks. In single-select mode, a tap clears every selection and selects the tapped row.
 * Otherwise the tap toggles that one row. getCheckedItems and getCheckedValues return the current
 * selection in list order.
 */
package com.zennebex.enterprise.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.enterprise.R
import com.zennebex.enterprise.bean.SelectedItem

class SelectedAdapter<T>(private val singleSelect: Boolean = true) :
    BaseQuickAdapter<SelectedItem<T>, BaseViewHolder>(R.layout.item_selected_adapter),
    BaseQuickAdapter.OnItemClickListener {



    override fun convert(helper: BaseViewHolder, item: SelectedItem<T>?) {
        val bundle = item ?: return
        if (bundle.isSelected) {
            helper.setBackgroundRes(R.id.llContain, R.color.warning_bg_reading)
            helper
                .setTextColor(R.id.tvSelect, ContextCompat.getColor(mContext, R.color.white))
        } else {
            helper.setBackgroundRes(R.id.llContain, R.color.select_item_not_select_bg)
            helper
                .setTextColor(R.id.tvSelect, ContextCompat.getColor(mContext, R.color.c60))
        }
        helper.setText(R.id.tvSelect, bundle.text)
    }

    init {
        // The adapter registers itself here, so a caller that sets another item-click listener
        // replaces the selection behaviour.
        setOnItemClickListener(this)
    }

    fun getCheckedItems(): List<SelectedItem<T>> {
        return data.filter { it.isSelected }.toList()
    }

    fun getCheckedValues(): List<T> {
        // In Kotlin, map builds an ArrayList, so the cast succeeds and the empty-list fallback
        // only guards the cast.
        return (data.filter { it.isSelected }.map { it.data } as? MutableList<T>) ?: ArrayList()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (singleSelect) {
            getCheckedItems().forEach { it.isSelected = false }
            data[position]?.isSelected = true
            // A full refresh is needed because the previously selected row can be anywhere. The
            // toggle branch only has to redraw the tapped row.
            notifyDataSetChanged()
        } else {
            data[position]?.isSelected = !(data[position]?.isSelected ?: false)
            notifyItemChanged(position)
        }
    }

}
