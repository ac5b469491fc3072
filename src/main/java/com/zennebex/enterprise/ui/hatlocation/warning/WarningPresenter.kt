package com.zennebex.enterprise.ui.hatlocation.warning

import com.zennebex.enterprise.api.ApiFactory
import com.zennebex.enterprise.ui.base.BaseActivity
import com.zennebex.enterprise.ui.base.BaseMvpPresenter

class WarningPresenter(view: WarningView, activity: BaseActivity) :
        BaseMvpPresenter<WarningView, BaseActivity>(view, activity) {

    fun loadWarnings(projectUuid: String, pageNum: Int, pageSize: Int,
                     status: Int, name: String, alarmType: String, startDate: String) {
        launchList(ApiFactory.reportService.getWarningList(projectUuid, pageNum, pageSize, status, name,
                alarmType, startDate)) {
            successCallback {
                // endRow falls back to 0 when the response or its field is null.
                view?.showWarnings(it?.list, it?.endRow ?: 0)
            }
        }
    }

    /**
     * Always goes to the network and neither reads nor fills WarningTypeCache.
     */
    fun fetchWarningTypes() {
        launchCall(ApiFactory.reportService.getWarningTypeList()) {
            view?.showWarningTypes(it)
        }
    }

    fun loadWarningTypes() {
        // A non-empty cache skips the network. getTypes clears every isSelect, so the shown types
        // start unselected.
        if (WarningTypeCache.instance.getTypes().isNotEmpty()) {
            view?.showWarningTypes(WarningTypeCache.instance.getTypes())
        } else {
            launchObservable(ApiFactory.reportService.getWarningTypes()) {
                successCallback {
                    // Cached before display so later calls reuse it. An empty result leaves the
                    // cache empty and is fetched again next time.
                    WarningTypeCache.instance.setTypes(it)
                    view?.showWarningTypes(it)
                }
            }
        }
    }

    fun removeWarning(uuid: String, removeNote: String, otherNote: String) {
        launchObservable(ApiFactory.reportService.removeWarning(uuid, removeNote, otherNote)) {
            successCallback {
                view?.onRemoveSuccess()
            }
        }
    }
}
