/*
 * Fetches the month attendance list for AttendanceSummaryPresenter and hands it to the view's
 * showSummary. Detachment is checked before the request is sent and again in onSuccess, because
 * the presenter can detach while the request is in flight. The request goes through
 * applySchedulers alone, with no activity passed in.
 */
package com.zennebex.enterprise.ui.attendance.list;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.AttendanceListEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

import java.util.List;

public class AttendanceSummaryModel extends BasePresenter<AttendanceSummaryPresenter>
        implements AttendanceSummaryDataSource {

    public AttendanceSummaryModel(AttendanceSummaryPresenter view) {
        super(view);
    }

    @Override
    public void loadSummary(String projectUuid, String startDate, String endDate) {
        if (isDetached()) return;

        CallBack<List<AttendanceListEntity>> callBack = new CallBack<List<AttendanceListEntity>>
                (view.getView()) {
            @Override
            protected void onSuccess(List<AttendanceListEntity> data) {
                super.onSuccess(data);
                // The response arrives asynchronously, so the presenter may have detached since
                // the request was sent.
                if (isDetached()) return;
                view.getView().showSummary(data);
            }
        };

        RxTransformers.applySchedulers(ApiFactory.getMessageService()
                                                 .getMonthAttList(projectUuid, startDate, endDate))
                .subscribe(callBack);
    }
}
