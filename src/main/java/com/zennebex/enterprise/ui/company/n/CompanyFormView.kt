/*
 * Callbacks the form presenters use to report a successful create or update and to show a fetched
 * company.
 */
package com.zennebex.enterprise.ui.company.n

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.CompanyEntity

interface CompanyFormView : PresenterView {
    fun onCreateSuccess()
    fun onUpdateSuccess()
    fun showCompany(company: CompanyEntity?)
}
