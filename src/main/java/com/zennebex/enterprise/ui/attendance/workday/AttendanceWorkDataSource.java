/*
 * Model-side work request; the project uuid comes second, between the two dates.
 */
package com.zennebex.enterprise.ui.attendance.workday;

public interface AttendanceWorkDataSource {
    void requestWork(String startDate, String projectUuid, String endDate);
}
