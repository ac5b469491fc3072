/*
 * Declares the form actions a screen can request: create, update, and load one company by uuid.
 */
package com.zennebex.enterprise.ui.company.n

import com.zennebex.enterprise.event.CompanyActionEntity

interface CompanyFormPresenterContract {
    fun addCompany(entity: CompanyActionEntity)
    fun updateCompany(entity: CompanyActionEntity)
    fun loadCompany(companyUuid: String)
}
