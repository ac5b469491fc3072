package com.zennebex.enterprise.ui.comm.mvp

/**
 * Description
 * company presenter interface
 */
interface CompanyPresenter {
    /**
     * Requests the companies of one project on behalf of the view.
     */
    fun loadCompanies(projectUuid: String)
}
