/*
 * Presenter entry point for querying day attendance records across a date range.
 */
package com.zennebex.enterprise.ui.attendance.workday;

/**
 * 请求我的出勤数据
 */
public interface AttendanceWorkDayContract {

    void queryWorkDay(String startDate, String endDate);
}
