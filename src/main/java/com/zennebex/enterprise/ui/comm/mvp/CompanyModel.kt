package com.zennebex.enterprise.ui.comm.mvp

/**
 * Description
 * company model interface
 */
interface CompanyModel {

    /**
     * Fetches one project's companies; the result is not returned from this call.
     */
    fun loadCompanies(projectUuid: String)
}
