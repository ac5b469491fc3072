/*
 * Fetches a project's buildings with floor counts, and a storey's floor and worker data, from the
 * report service. Each successful result goes to the attached view, and it is dropped if no view
 * is attached. The presenter also serves as the StoreyLoader.
 */
package com.zennebex.enterprise.ui.hatlocation.storey

import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter

class StoreyPresenter(view: StoreyView, act: BaseActivity) : BaseMvpPresenter<StoreyView, BaseActivity>(view, act), StoreyLoader {

    fun loadStoreyWorkers(storeyUuid: String) {
        subscribeCall(ApiFactory.getReportService().getFloorAndWorkers(storeyUuid)) {
            it.success {
                view?.showStoreyWorkers(it)
            }
        }
    }

    override fun loadStoreys(projectUuid: String) {
        subscribeCall(ApiFactory.getReportService().getBuildingsWithFloorAmount(projectUuid)) {
            it.success {
                view?.showStoreys(it)
            }
        }
    }
}
