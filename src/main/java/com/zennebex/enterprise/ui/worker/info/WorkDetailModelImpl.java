/*
 * Sends a worker's edited details, a leave-site request or a delete request to the message
 * service, and tells the screen when one of them succeeds. WorkDetailPresenterImpl first checks
 * that its activity and view are alive, then calls one of these methods. Each method builds a
 * request from ApiFactory.getMessageService(), binds it to the presenter's activity through
 * RxTransformers.applySchedulersWithLifecycle, and subscribes a SaveCallBack. The inherited view
 * field is the owning presenter, so view.getView() is the WorkDetailView and view.getActivity() is
 * the hosting activity.
 */
package com.zennebex.enterprise.ui.worker.info;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;

public class WorkDetailModelImpl extends BasePresenter<WorkDetailPresenterImpl> implements WorkDetailModel {
    public WorkDetailModelImpl(WorkDetailPresenterImpl presenter) {
        super(presenter);
    }

    @Override
    public void submitWorkDetail(String inOutUuid, String workerUuid, String workerName, String idCard, String nation, String mobile, String positionUuid, String workerTypeUuid, String emeContact, String groupUuid, String bankCard, String entranceCardNo, String entranceCardType, String issueTime, String destroyTime, String isLaborUnion, String laborUnionTime, String politicalStatus, String education, String accommodationType, String workRole, String employmentStatus, String medicalHistory, String insurance) {

        // All 24 arguments are Strings and go to updateWorkerInfo in the same order, so swapping
        // two still compiles; keep both lists aligned. The cast needs the activity to implement
        // LifecycleProvider, or it throws ClassCastException.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .updateWorkerInfo(inOutUuid, workerUuid, workerName, idCard, nation, mobile, positionUuid, workerTypeUuid, emeContact, groupUuid, bankCard, entranceCardNo, entranceCardType, issueTime, destroyTime, isLaborUnion, laborUnionTime, politicalStatus, education, accommodationType, workRole, employmentStatus, medicalHistory, insurance), (LifecycleProvider) view.getActivity())
                .subscribe(new SaveCallBack(view.getView()));
    }

    /**
     * Save, leave and delete all share this callback, so the view cannot tell which one
     * succeeded.
     */
    class SaveCallBack extends CallBack<String> {

        public SaveCallBack(PresenterView view) {
            super(view);
        }

        @Override
        protected void onSuccess(String s) {
            super.onSuccess(s);
            // Only onSuccess is overridden, so a failed request goes through CallBack's own
            // handling and never reaches onSaveSuccess.
            view.getView().onSaveSuccess();
        }
    }

    @Override
    public void leaveWorker(String inOutUuid) {
        // Once detached, nothing is sent and the view gets no callback at all.
        if (isDetached()) return;

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService().leaveSite(inOutUuid),
                (LifecycleProvider) view.getActivity())
                .subscribe(new SaveCallBack(view.getView()));
    }

    @Override
    public void delWorker(String inOutUuid) {
        if (isDetached()) return;

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService().delWorker(inOutUuid),
                (LifecycleProvider) view.getActivity())
                .subscribe(new SaveCallBack(view.getView()));
    }


}
