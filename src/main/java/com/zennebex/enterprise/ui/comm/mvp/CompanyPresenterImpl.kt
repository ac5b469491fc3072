/*
 * Wires a CompanyView and its activity to a CompanyModelImpl created in init with this presenter,
 * and forwards loadCompanies to that model unchanged.
 */
package com.zennebex.enterprise.ui.comm.mvp

import com.zennebex.commlibrary.base.presenter.ActivityPresenter
import com.zennebex.enterprise.ui.base.BaseActivity

/**
 * Description
 * company presenter implement
 */
class CompanyPresenterImpl(view: CompanyView, activity: BaseActivity) :
        ActivityPresenter<CompanyView, BaseActivity>(view, activity),
        CompanyPresenter {

    private val model: CompanyModel

    init {
        this.model = CompanyModelImpl(this)
    }

    override fun loadCompanies(projectUuid: String) {
        model.loadCompanies(projectUuid)
    }
}
