/*
 * Passes list screen requests to a CompanyListModel created with this presenter. Deletes with an
 * empty uuid are dropped, while loads are passed on without any check.
 */
package com.zennebex.enterprise.ui.company.n

import com.zennebex.commlibrary.base.presenter.ActivityPresenter
import com.zennebex.commlibrary.util.StringUtils
import com.zennebex.enterprise.ui.base.BaseActivity

class CompanyListPresenter(view: CompanyListView, activity: BaseActivity) : ActivityPresenter<CompanyListView, BaseActivity>(view, activity), CompanyListPresenterContract {

    private var model: CompanyListModelContract = CompanyListModel(this)

    override fun loadCompaniesByProject(projectUuid: String) {
        model.loadCompaniesByProject(projectUuid)
    }

    override fun deleteCompany(companyUuid: String) {
        if (StringUtils.isEmpty(companyUuid)) return
        model.deleteCompany(companyUuid)
    }
}
