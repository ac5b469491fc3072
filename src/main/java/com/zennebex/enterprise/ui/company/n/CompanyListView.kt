package com.zennebex.enterprise.ui.company.n

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.CompanyEntity

interface CompanyListView : PresenterView {
    fun showCompanies(companies: MutableList<CompanyEntity>)
    /**
     * showDeleteLoading and hideDeleteLoading bracket a delete request; success and error both
     * hide it.
     */
    fun showDeleteLoading()
    fun hideDeleteLoading()
    fun onDeleteSuccess()
    fun showDeleteError(message: String)
}
