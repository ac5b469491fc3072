/*
 * Binds each WorkSpaceBean into item_work_space, putting its drawable resource imgRid in icon and
 * its title in tv_title; the bean's type is not read here.
 */
package com.zennebex.enterprise.adapter

import com.zennebex.enterprise.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.enterprise.bean.WorkSpaceBean

class WorkSpaceAdapter :
    BaseQuickAdapter<WorkSpaceBean, BaseViewHolder>(R.layout.item_work_space) {
    override fun convert(helper: BaseViewHolder, item: WorkSpaceBean) {
        helper.setImageResource(R.id.icon, item.imgRid)
            .setText(R.id.tv_title, item.title)
    }
}
