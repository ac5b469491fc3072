/*
 * Model-side fetch of a project's attendance summary between two dates.
 */
package com.zennebex.enterprise.ui.attendance.list;

public interface AttendanceSummaryDataSource {
    void loadSummary(String projectUuid, String startDate, String endDate);
}
