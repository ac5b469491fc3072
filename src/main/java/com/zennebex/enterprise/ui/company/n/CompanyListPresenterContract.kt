/*
 * Requests a list screen can make: load a project's companies, or delete one.
 */
package com.zennebex.enterprise.ui.company.n

interface CompanyListPresenterContract {
    fun loadCompaniesByProject(projectUuid: String)
    fun deleteCompany(companyUuid: String)
}
