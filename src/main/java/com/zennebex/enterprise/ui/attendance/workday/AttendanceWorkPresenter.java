/*
 * Reads the current project's uuid from the login cache and forwards work queries to
 * AttendanceWorkModel. Queries are sent only while both the activity and the view are alive.
 */
package com.zennebex.enterprise.ui.attendance.workday;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class AttendanceWorkPresenter extends ActivityPresenter<AttendanceWorkView,
        BaseActivity> implements AttendanceWorkContract {

    private final AttendanceWorkDataSource model;

    public AttendanceWorkPresenter(
            AttendanceWorkView view,
            BaseActivity activity) {
        super(view, activity);
        this.model = new AttendanceWorkModel(this);
    }

    @Override
    public void queryWork(String startDate, String endDate) {
        if (!isActivityAlive() || !isViewAlive()) return;
        // The uuid goes in the middle slot to match requestWork's parameter order; moving it would
        // send the uuid as a date.
        model.requestWork(startDate, LoginCache.getLoginUser()
                                               .getCheckProject()
                                               .getProjectUuid(), endDate);
    }
}
