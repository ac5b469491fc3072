package com.zennebex.enterprise.ui.company.n

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.CompanyEntity

interface CompanyListView : PresenterView {
    fun showCompanies(companies: MutableList<CompanyEntity>)
    /**
     * showLoading2 and hideLoading2 bracket a delete request; success and error both hide it.
     */
    fun showLoading2()
    fun hideLoading2()
    fun onDeleteSuccess()
    fun showDeleteError(message: String)
}
