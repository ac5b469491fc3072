/*
 * Receives the work attendance entity that AttendanceWorkModel delivers after a successful
 * request.
 */
package com.zennebex.enterprise.ui.attendance.workday;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.AttendanceWorkEntity;

public interface AttendanceWorkView extends PresenterView {
    void showWork(AttendanceWorkEntity entity);
}
