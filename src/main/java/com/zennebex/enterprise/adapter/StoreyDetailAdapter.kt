/*
 * Expandable two-level list in which floor rows (type 0) expand or collapse to show worker rows
 * (type 1) beneath them. convert dispatches on view type and casts to StoreyMultiItem or
 * StoreyWorkerMultiItem. A failed cast or a null bean or worker leaves the row as it was last
 * bound.
 */
package com.zennebex.enterprise.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennebex.enterprise.R
import com.zennebex.enterprise.bean.StoreyMultiItem
import com.zennebex.enterprise.bean.StoreyWorkerMultiItem
import com.zennebex.enterprise.util.loadImage

class StoreyDetailAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    // item type 0: floor, 1: worker on that floor
    init {
        addItemType(0, R.layout.item_build_floor)
        addItemType(1, R.layout.item_person)
    }

    private fun convertFloor(holder: BaseViewHolder, item: StoreyMultiItem?) {
        // The divider's visibility turns on even positions above 0. For example, positions 2 and 4
        // fall on one side, while 0, 1 and 3 fall on the other. Positions include expanded worker
        // rows.
        holder.setGone(R.id.sLine, holder.adapterPosition > 0 && holder.adapterPosition % 2 == 0)
        val data = item ?: return
        val floor = data.bean ?: return

        // A negative beacon amount shows as 0, and a null person list counts as 0 people. A
        // positive number shows the warning icon, and zero or less shows the safe icon.
        holder.setText(R.id.tvFloor, floor.name ?: "")
            .setText(R.id.tvBaseNum, "共有${if (floor.indoorBeaconAmount < 0) 0 else floor.indoorBeaconAmount}个基站")
            .setText(R.id.tvPersonNum, "${floor.indoorPersonList?.size ?: 0}人")
            .setImageResource(R.id.ivWaringType, if (floor.number > 0) R.drawable.warning else R.drawable.safe)
            .setImageResource(R.id.ivExpandIcon, if (data.isExpanded) R.drawable.ic_arrow_down_active else R.drawable.ic_arrow_up_disable)

        holder.itemView.setOnClickListener {
            // The position is read at click time, not bind time, because expanding or collapsing
            // an earlier floor shifts this row.
            val position = holder.adapterPosition
            if (data.isExpanded) {
                collapse(position)
            } else {
                expand(position)
            }
        }
    }

    private fun convertPerson(holder: BaseViewHolder, item: StoreyWorkerMultiItem?) {

        val data = item ?: return
        val person = data.worker ?: return
        holder.getView<ImageView>(R.id.img_head)?.run {
            loadImage(person.imgUrl ?: "")
        }

        holder.setText(R.id.tvName, person.workerName ?: "")
            .setText(R.id.tvGroup, person.groupName ?: "")
            .setText(R.id.tvPhone, person.mobile ?: "")
    }

    override fun convert(helper: BaseViewHolder, entity: MultiItemEntity?) {
        val item = entity ?: return
        when (helper.itemViewType) {
            0 -> {
                convertFloor(helper, item as? StoreyMultiItem)
            }
            1 -> {
                val workerMultiItem = item as? StoreyWorkerMultiItem
                convertPerson(helper, workerMultiItem)
            }
        }
    }
}
