/*
 * Receives the summary list that AttendanceSummaryModel delivers after a successful request.
 */
package com.zennebex.enterprise.ui.attendance.list;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.AttendanceListEntity;

import java.util.List;

public interface AttendanceSummaryView extends PresenterView {

    void showSummary(List<AttendanceListEntity> data);
}
