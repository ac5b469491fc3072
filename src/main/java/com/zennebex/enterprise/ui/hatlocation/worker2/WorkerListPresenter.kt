/*
 * Requests one page of workers for a project by name filter and hands the list to a WorkerView,
 * refusing to call the service without a project id.
 */
package com.zennebex.enterprise.ui.hatlocation.worker2

import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter

class WorkerListPresenter(view: WorkerView, activity: BaseActivity) :
        BaseMvpPresenter<WorkerView, BaseActivity>(view, activity) {

    fun loadWorkers(projectUuid: String, name: String,
                    page: Int, pageSize: Int) {
        // An empty or whitespace-only id stops here with a message, so no request is sent.
        if (projectUuid.isBlank()) {
            view.showMessage("项目ID不能为空")
            return
        }

        subscribeListCall(ApiFactory.getReportService().getHelmetWorkers(projectUuid, name, page, pageSize)) {
            it.success {
                view?.showWorkers(it?.list)
            }
        }
    }
}
