/*
 * Lists warning types by name. Each entity's select flag drives the visibility of its ivSelect
 * mark, so callers change the selection by updating select and then notifying the adapter.
 */
package com.zennebex.enterprise.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.WarningTypeEntity
import com.zennebex.enterprise.util.orDefault

class WarningTypeAdapter : BaseQuickAdapter<WarningTypeEntity, BaseViewHolder>(R.layout.item_pop_warning_type) {
    override fun convert(helper: BaseViewHolder, item: WarningTypeEntity) {
        helper.setText(R.id.tvName, item.itemName.orDefault())
        helper.setGone(R.id.ivSelect, item.select)
    }

}
