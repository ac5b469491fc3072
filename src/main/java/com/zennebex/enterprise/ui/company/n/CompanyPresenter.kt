/*
 * Makes the form screen's network calls to create, edit and fetch a single subcontractor for a
 * CompanyFormPresenter. Each call returns early when detached and binds its request to the
 * activity's lifecycle. On success it calls super.onSuccess before telling the form view. Create
 * and update send the same CompanyActionEntity fields, but update puts entity.uuid first to
 * identify the record.
 */
package com.zennebex.enterprise.ui.company.n

import com.trello.rxlifecycle2.LifecycleProvider
import com.zennebex.commlibrary.base.presenter.BasePresenter
import com.zennebex.commlibrary.rxutil.RxTransformers
import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.data.entity.CompanyEntity
import com.zennebex.enterprise.data.http.observer.CallBack
import com.zennebex.enterprise.event.CompanyActionEntity

class CompanyPresenter(presenter: CompanyFormPresenter) : BasePresenter<CompanyFormPresenter>(presenter) {
    fun createCompany(entity: CompanyActionEntity) {
        // When detached, no request is sent and no view callback happens.
        if (isDetached) return

        // Arguments follow the order createSubcontractor declares; swapping two of these strings would
        // still compile.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService()
                .createSubcontractor(entity.projectUuid, entity.projectName, entity.corpName, entity.corpCode, entity.corpType, entity.province, entity.provinceCode, entity.city, entity.cityCode, entity.county, entity.countyCode, entity.legal, entity.entryTime, entity.exitTime, entity.pmName, entity.pmIdCard, entity.pmPhone),
                view.getActivity() as LifecycleProvider<*>)
                .subscribe(object : CallBack<String>(view.getView()) {
                    override fun onSuccess(s: String) {
                        super.onSuccess(s)
                        view?.view?.onCreateSuccess()
                    }
                })
    }


    fun updateCompany(entity: CompanyActionEntity) {
        if (isDetached) return
        // Same field order as createSubcontractor with entity.uuid added at the front; validate
        // never checks uuid, so it is sent as it is.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService()
                .editSubcontractor(entity.uuid, entity.projectUuid, entity.projectName, entity.corpName, entity.corpCode, entity.corpType, entity.province, entity.provinceCode, entity.city, entity.cityCode, entity.county, entity.countyCode, entity.legal, entity.entryTime, entity.exitTime, entity.pmName, entity.pmIdCard, entity.pmPhone),
                view.getActivity() as LifecycleProvider<*>)
                .subscribe(object : CallBack<String>(view.getView()) {
                    override fun onSuccess(s: String) {
                        super.onSuccess(s)
                        view?.view?.onUpdateSuccess()
                    }
                })
    }

    fun loadCompany(companyUuid: String) {
        if (isDetached) return
        // CompanyFormPresenter.loadCompany rejects an empty uuid before it calls this method.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().getSubcontractorInfo(companyUuid),
                view.getActivity() as LifecycleProvider<*>)
                .subscribe(object : CallBack<CompanyEntity>(view.getView()) {
                    override fun onSuccess(entity: CompanyEntity) {
                        super.onSuccess(entity)
                        // showCompany accepts null, but this path always passes the non-null
                        // result of the request.
                        view?.view?.showCompany(entity)
                    }
                })
    }
}
