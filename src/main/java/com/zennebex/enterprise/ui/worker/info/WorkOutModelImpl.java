/*
 * Loads a worker's details and auto-leave data from the message service for WorkOutPresenterImpl
 * and hands each result to WorkOutView. Each method returns early when detached and builds a
 * CallBack whose onSuccess forwards the entity to the view. It then subscribes that CallBack to a
 * request bound to the presenter's activity through RxTransformers.applySchedulersWithLifecycle.
 * The two methods share no state, so a screen that needs both results must call both.
 */
package com.zennebex.enterprise.ui.worker.info;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.AutoOutEntity;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

public class WorkOutModelImpl extends BasePresenter<WorkOutPresenterImpl> implements WorkOutModel {
    public WorkOutModelImpl(WorkOutPresenterImpl presenter) {
        super(presenter);
    }

    @Override
    public void fetchWorkDetail(String inOutUuid) {
        if (isDetached()) {
            return;
        }

        // Only success is forwarded; on failure showWorkDetail is not called, and error handling
        // is left to CallBack.
        CallBack<WorkDetailEntity> workDetailCallBack = new CallBack<WorkDetailEntity>(view.getView()) {
            @Override
            protected void onSuccess(WorkDetailEntity workDetailEntity) {
                super.onSuccess(workDetailEntity);
                view.getView().showWorkDetail(workDetailEntity);
            }
        };

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .getWorkerInfo(inOutUuid), (LifecycleProvider) view.getActivity())
                .subscribe(workDetailCallBack);
    }

    @Override
    public void fetchAutoOut(String workerUuid, String projectUuid) {
        if (isDetached()) {
            return;
        }
        // As with the detail load, a failed request never reaches showAutoOut.
        CallBack<AutoOutEntity> autoOutCallBack = new CallBack<AutoOutEntity>(view.getView()) {
            @Override
            protected void onSuccess(AutoOutEntity s) {
                super.onSuccess(s);
                view.getView().showAutoOut(s);
            }
        };

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .getAutoOut(workerUuid, projectUuid), (LifecycleProvider) view.getActivity())
                .subscribe(autoOutCallBack);
    }
}
