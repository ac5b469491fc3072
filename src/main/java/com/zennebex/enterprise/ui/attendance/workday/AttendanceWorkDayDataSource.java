/*
 * Model-side day-record request, taking the project uuid first and then both dates.
 */
package com.zennebex.enterprise.ui.attendance.workday;

public interface AttendanceWorkDayDataSource {
    void requestWorkDay(String projectUuid, String startDate, String endDate);
}
