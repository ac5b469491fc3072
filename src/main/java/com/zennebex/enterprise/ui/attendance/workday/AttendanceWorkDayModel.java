/*
 * Requests day attendance records for AttendanceWorkDayPresenter and delivers the resulting entity
 * to the view's showWorkDay. Detachment is checked before the request is sent and again when the
 * response arrives. The request is subscribed through applySchedulers with no activity passed in.
 */
package com.zennebex.enterprise.ui.attendance.workday;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.AttendanceWorkDayEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

public class AttendanceWorkDayModel extends BasePresenter<AttendanceWorkDayPresenter>
        implements AttendanceWorkDayDataSource {
    public AttendanceWorkDayModel(AttendanceWorkDayPresenter view) {
        super(view);
    }

    @Override
    public void requestWorkDay(String projectUuid, String startDate, String endDate) {
        // Once detached, no callback is built and no network call is made.
        if (isDetached()) return;
        CallBack<AttendanceWorkDayEntity> callBack = (new CallBack<AttendanceWorkDayEntity>
                (view.getView()) {
            @Override
            protected void onSuccess(AttendanceWorkDayEntity data) {
                super.onSuccess(data);
                // The response may arrive after the presenter detached, so the view is only called
                // while still attached.
                if (isDetached()) return;
                view.getView().showWorkDay(data);
            }
        });

        RxTransformers.applySchedulers(ApiFactory.getMessageService()
                                                 .getDayAttRecord(projectUuid, startDate, endDate))
                      .subscribe(callBack);

    }
}
