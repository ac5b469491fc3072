/*
 * Screen callbacks the list model calls: showAttendanceList for page 0, showMoreAttendance for
 * later pages, showDayNumber for the day count.
 */
package com.zennebex.enterprise.ui.attendance.list;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.AttendanceListEntity;
import com.zennebex.enterprise.data.entity.DayNumberEntity;

import java.util.List;

public interface AttendanceListView extends PresenterView {
    void showMoreAttendance(List<AttendanceListEntity> data);
    void showAttendanceList(List<AttendanceListEntity> data);
    void showDayNumber(DayNumberEntity data);
}
