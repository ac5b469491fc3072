/*
 * Fronts AttendanceListModel for the attendance list screen. It reads the current project uuid
 * from the login cache and forwards date-range requests. Requests are dropped when the activity or
 * the view is no longer alive. Refresh and load-more differ only in the page number they pass.
 */
package com.zennebex.enterprise.ui.attendance.list;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class AttendanceListPresenter extends ActivityPresenter<AttendanceListView, BaseActivity> {

    private final AttendanceListDataSource model;

    public AttendanceListPresenter(AttendanceListView view, BaseActivity activity) {
        super(view, activity);
        this.model = new AttendanceListModel(this);
    }

    /**
     * Always passes the fixed page 1, not a running page counter.
     */
    public void loadMoreAttendance(String startDate, String endDate) {
        loadAttendanceList(startDate, endDate, 1);
    }

    public void refreshAttendance(String startDate, String endDate) {
        loadAttendanceList(startDate, endDate, 0);
    }

    /**
     * page 0 makes the model call showAttendanceList; any other value makes it call
     * showMoreAttendance.
     */
    public void loadAttendanceList(String startDate, String endDate, int page) {
        if (!isActivityAlive() || !isViewAlive()) return;
        model.loadAttendanceList(LoginCache.getLoginUser()
                                          .getCheckProject()
                                          .getProjectUuid(), startDate, endDate, page);
    }

    public void loadDayNumber(String startDate, String endDate) {
        if (!isActivityAlive() || !isViewAlive()) return;
        model.loadDayNumber(LoginCache.getLoginUser()
                                      .getCheckProject()
                                      .getProjectUuid(), startDate, endDate);
    }
}
