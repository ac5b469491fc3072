/*
 * Implements the summary contract by reading the current project uuid from the login cache and
 * delegating to AttendanceSummaryModel. Requests are ignored once the activity or view is no
 * longer alive.
 */
package com.zennebex.enterprise.ui.attendance.list;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class AttendanceSummaryPresenter extends ActivityPresenter<AttendanceSummaryView,
        BaseActivity> implements AttendanceSummaryContract {

    private final AttendanceSummaryDataSource model;

    public AttendanceSummaryPresenter(AttendanceSummaryView view, BaseActivity activity) {
        super(view, activity);
        this.model = new AttendanceSummaryModel(this);
    }

    @Override
    public void requestSummary(String startDate, String endDate) {
        // Both liveness checks must pass before the login cache is read or any request is sent.
        if (!isActivityAlive() || !isViewAlive()) return;
        model.loadSummary(LoginCache.getLoginUser()
                .getCheckProject()
                .getProjectUuid(), startDate, endDate);
    }
}
