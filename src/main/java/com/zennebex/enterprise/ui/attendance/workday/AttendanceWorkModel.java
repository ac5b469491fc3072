/*
 * Fetches month attendance records for AttendanceWorkPresenter and passes the entity to the view's
 * showWork. Detachment is checked before sending and again in onSuccess. Arguments stay in the
 * order startDate, projectUuid, endDate all the way to getMonthAttRecord.
 */
package com.zennebex.enterprise.ui.attendance.workday;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.AttendanceWorkEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

public class AttendanceWorkModel extends BasePresenter<AttendanceWorkPresenter>
        implements AttendanceWorkDataSource {

    public AttendanceWorkModel(AttendanceWorkPresenter view) {
        super(view);
    }

    @Override
    public void requestWork(String startDate, String projectUuid, String endDate) {
        if (isDetached()) return;
        CallBack<AttendanceWorkEntity> callBack = new CallBack<AttendanceWorkEntity>
                (view.getView()) {
            @Override
            protected void onSuccess(AttendanceWorkEntity data) {
                super.onSuccess(data);
                // The presenter may have detached while the request was in flight.
                if (isDetached()) return;
                view.getView().showWork(data);
            }
        };
        RxTransformers.applySchedulers(ApiFactory.getMessageService()
                                                 .getMonthAttRecord(startDate, projectUuid, endDate))
                      .subscribe(callBack);
    }
}
