/*
 * Presenter entry point for querying work attendance between a start and an end date.
 */
package com.zennebex.enterprise.ui.attendance.workday;

public interface AttendanceWorkContract {
    void queryWork(String startDate, String endDate);
}
