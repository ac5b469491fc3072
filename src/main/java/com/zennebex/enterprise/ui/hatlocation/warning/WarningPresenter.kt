/*
 * Fetches alarm data from the report service and pushes it to a WarningView: a paged alarm list,
 * alarm type lists, and alarm removal. The list, cached-type and removal requests reach the view
 * only inside their success branches. loadWarningTypes shares the process-wide WarningTypeCache,
 * so a successful type fetch is reused by later calls on any presenter.
 */
package com.zennebex.enterprise.ui.hatlocation.warning

import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter

class WarningPresenter(view: WarningView, activity: BaseActivity) :
        BaseMvpPresenter<WarningView, BaseActivity>(view, activity) {

    fun loadWarnings(projectUuid: String, status: Int, pageSize: Int,
                     pageNum: Int, name: String, alarmType: String, startDate: String) {
        subscribeListCall(ApiFactory.getReportService().getAlarmPage(projectUuid, status, pageSize, pageNum, name,
                alarmType, startDate)) {
            it.success {
                // A null response or a missing endRow is sent as 0, converted to Long for the
                // view.
                view?.showWarnings(it?.list, it?.endRow?.toLong() ?: 0)
            }
        }
    }

    fun fetchWarningTypes() {
        // Always goes to the network through a different endpoint than loadWarningTypes and never
        // reads or fills the cache.
        launchCall(ApiFactory.getReportService().getSearchAlarmTypes()) {
            view?.showWarningTypes(it)
        }
    }

    fun loadWarningTypes() {
        // A non-empty cache skips the network. getTypes clears every select, so the shown types
        // start unselected.
        if (WarningTypeCache.instance.getTypes().isNotEmpty()) {
            view?.showWarningTypes(WarningTypeCache.instance.getTypes())
        } else {
            subscribeCall(ApiFactory.getReportService().getAlarmTypes()) {
                it.success {
                    // Caching before showing lets later calls skip the request; a null or empty
                    // result leaves the cache empty, so the next call fetches again.
                    WarningTypeCache.instance.setTypes(it)
                    view?.showWarningTypes(it)
                }
            }
        }
    }

    fun removeWarning(uuid: String, removeNote: String, otherNote: String) {
        subscribeCall(ApiFactory.getReportService().removeAlarm(uuid, removeNote, otherNote)) {
            it.success {
                // Only the confirmation is sent; refreshing the list is left to the view.
                view?.onRemoveSuccess()
            }
        }
    }
}
