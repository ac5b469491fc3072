/*
 * Model-side contract for fetching a project's daily attendance pages and day counts over a date
 * range.
 */
package com.zennebex.enterprise.ui.attendance.list;

public interface AttendanceListDataSource {
    void loadAttendanceList(String projectUuid, String startDate, String endDate, int page);
    void loadDayNumber(String projectUuid, String startDate, String endDate);
}
