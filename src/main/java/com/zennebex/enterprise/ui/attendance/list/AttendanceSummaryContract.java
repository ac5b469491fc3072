/*
 * Presenter entry point for requesting an attendance summary over a date range.
 */
package com.zennebex.enterprise.ui.attendance.list;

public interface AttendanceSummaryContract {
    void requestSummary(String startDate, String endDate);
}
