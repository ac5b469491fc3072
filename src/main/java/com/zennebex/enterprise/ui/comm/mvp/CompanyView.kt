/*
 * Screen side of the company lookup.
 */
package com.zennebex.enterprise.ui.comm.mvp

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.entity.CompanyEntity

/**
 * Description
 * company view interface
 */
interface CompanyView : PresenterView {
    /**
     * A null list is passed through from the request callback unchanged.
     */
    fun showCompanies(companies: List<CompanyEntity>?)
}
