/*
 * Turns each AttDetailItem into one row showing clock time, in/out text and address.
 */
package com.zennebex.enterprise.adapter.attendance

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.commlibrary.util.DateUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.AttDetailItem

//个人考勤明细列表
class AttDetailListAdapter :
    BaseQuickAdapter<AttDetailItem, BaseViewHolder>(R.layout.item_att_detail_list) {
    override fun convert(viewHolder: BaseViewHolder, item: AttDetailItem?) {
        item ?: return
        // attTime must match yyyy-MM-dd HH:mm:ss, because it is parsed with that pattern and
        // reformatted to HH:mm, dropping date and seconds. A null address shows "--", and inOutStr
        // gets a trailing comma so it reads before the address.
        viewHolder.setText(
            R.id.tv_time, DateUtils.formatDate(
                DateUtils.parseDate(
                    item.attTime,
                    "yyyy-MM-dd HH:mm:ss"
                ), "HH:mm"
            )
        )
            .setText(R.id.tv_state, item.inOutStr + ",")
            .setText(R.id.tv_lat_lng_format, item.address ?: "--")
    }
}
