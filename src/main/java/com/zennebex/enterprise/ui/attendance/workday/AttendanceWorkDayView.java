/*
 * Receives the day-record entity that AttendanceWorkDayModel delivers after a successful request.
 */
package com.zennebex.enterprise.ui.attendance.workday;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.AttendanceWorkDayEntity;

public interface AttendanceWorkDayView extends PresenterView {

    void showWorkDay(AttendanceWorkDayEntity entity);
}
