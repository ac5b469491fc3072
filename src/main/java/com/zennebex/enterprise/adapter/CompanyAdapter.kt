/*
 * List adapter that shows each company's name and routes taps on its edit and delete buttons to
 * the adapter's child-click listener.
 */
package com.zennebex.enterprise.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennebex.commlibrary.util.StringUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.data.entity.CompanyEntity

class CompanyAdapter : BaseQuickAdapter<CompanyEntity, BaseViewHolder>(R.layout.item_company_select_company) {
    override fun convert(helper: BaseViewHolder, item: CompanyEntity) {
        val corpName = item.corpName
        // A null or empty corpName shows as blank text, so the field never shows leftover text or
        // a null value.
        helper.setText(R.id.tvCompanyName, if (StringUtils.isEmpty(corpName)) "" else corpName)
        // The edit and delete buttons report through the item-child click listener.
        helper.addOnClickListener(R.id.btn_edit)
        helper.addOnClickListener(R.id.btn_delete)
    }
}
