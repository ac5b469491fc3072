/*
 * Shows worker avatars wrapped in SelectedItem; updateWorkers builds the wrappers and convert
 * marks the selected one.
 */
package com.zennebex.enterprise.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.enterprise.R
import com.zennebex.enterprise.bean.SelectedItem
import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.enterprise.util.loadImage

class WorkerHeadAdapter :
    BaseQuickAdapter<SelectedItem<LocationWorkerEntity>, BaseViewHolder>(R.layout.item_worker_head) {
    override fun convert(helper: BaseViewHolder, item: SelectedItem<LocationWorkerEntity>?) {
        item ?: return
        // In BaseViewHolder, setGone(id, true) shows r_bg and false sets it GONE, so only selected
        // items show it.
        helper.setGone(R.id.r_bg, item.isSelected)
        // A null imgUrl is passed to loadImage as an empty string.
        helper.getView<ImageView>(R.id.iv_head)?.loadImage(item.data.imgUrl ?: "")

    }

    //更新列表数据
    fun updateWorkers(list: List<LocationWorkerEntity>) {
        // Every worker starts unselected, and a null uuid or name becomes "". setNewData replaces
        // the whole list, dropping any earlier selection.
        val listData = ArrayList<SelectedItem<LocationWorkerEntity>>(list.size)
        list.forEach {
            listData.add(
                SelectedItem(
                    uuid = it.workerUuid ?: "",
                    text = it.workerName ?: "",
                    data = it,
                    isSelected = false
                )
            )
        }
        setNewData(listData)
    }
}
