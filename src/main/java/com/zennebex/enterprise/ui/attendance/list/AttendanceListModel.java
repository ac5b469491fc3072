/*
 * Sends the daily attendance list and day-count requests for AttendanceListPresenter and pushes
 * the results to its view. Each call returns early when detached. Otherwise it builds a CallBack
 * bound to the presenter's view and subscribes it to the message service request. That request is
 * wrapped with applySchedulersWithLifecycle together with the presenter's activity. The page
 * argument decides whether the view replaces its list or appends to it.
 */
package com.zennebex.enterprise.ui.attendance.list;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.AttendanceListEntity;
import com.zennebex.enterprise.data.entity.DayNumberEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

import java.util.List;

public class AttendanceListModel extends BasePresenter<AttendanceListPresenter>
        implements AttendanceListDataSource {
    public AttendanceListModel(AttendanceListPresenter view) {
        super(view);
    }

    @Override
    public void loadAttendanceList(String projectUuid, String startDate, String endDate, int page) {
        // Once detached, no callback is built and no request is sent.
        if (isDetached()) return;
        CallBack<List<AttendanceListEntity>> callBack = new CallBack<List<AttendanceListEntity>>
                (view.getView()) {
            @Override
            protected void onSuccess(List<AttendanceListEntity> result) {
                super.onSuccess(result);
                // Page 0 is a refresh and replaces the shown list; any other value appends, e.g.
                // loadMoreAttendance passes 1 and lands in showMoreAttendance.
                if (page == 0) {
                    view.getView().showAttendanceList(result);
                } else {
                    view.getView().showMoreAttendance(result);
                }
            }
        };

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                                                              .getDayAttList(projectUuid, startDate, endDate, page),
                                                    view.getActivity())
                      .subscribe(callBack);
    }

    @Override
    public void loadDayNumber(String projectUuid, String startDate, String endDate) {
        if (isDetached()) return;
        CallBack<DayNumberEntity> callBack = new CallBack<DayNumberEntity>
                (view.getView()) {
            @Override
            protected void onSuccess(DayNumberEntity result) {
                super.onSuccess(result);
                view.getView().showDayNumber(result);
            }
        };

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                                                              .getDayAttNum(projectUuid, startDate, endDate),
                                                    view.getActivity())
                      .subscribe(callBack);
    }
}
