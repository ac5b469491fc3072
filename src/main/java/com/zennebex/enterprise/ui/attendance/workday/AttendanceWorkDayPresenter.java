/*
 * Reads the current project's uuid from the login cache and forwards day-record queries to
 * AttendanceWorkDayModel. Queries are sent only while both the activity and the view are alive.
 */
package com.zennebex.enterprise.ui.attendance.workday;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class AttendanceWorkDayPresenter extends ActivityPresenter<AttendanceWorkDayView,
        BaseActivity> implements AttendanceWorkDayContract {

    private final AttendanceWorkDayDataSource model;


    public AttendanceWorkDayPresenter(
            AttendanceWorkDayView view,
            BaseActivity activity) {
        super(view, activity);
        this.model = new AttendanceWorkDayModel(this);
    }

    @Override
    public void queryWorkDay(String startDate, String endDate) {
        // If either check fails, the query is dropped without notice and no loading or error
        // callback runs.
        if (!isActivityAlive() || !isViewAlive()) return;
        model.requestWorkDay(LoginCache.getLoginUser()
                .getCheckProject()
                .getProjectUuid(), startDate, endDate);
    }
}
