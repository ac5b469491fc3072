/*
 * Network operations the list presenter hands off: fetch a project's companies, and delete one by
 * uuid.
 */
package com.zennebex.enterprise.ui.company.n

interface CompanyListModelContract {
    fun loadCompaniesByProject(projectUuid: String)
    fun deleteCompany(companyUuid: String)
}
