/*
 * Sends a worker's entrance record, made of identity, card, health-check and validity fields,
 * through MessageService.enterField and reports the returned record's in/out id to the owner's
 * view via onEntranceResult. The request is handed the owner's activity as a LifecycleProvider.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.WorkerEntranceEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

public class EntranceSubmitModel extends BasePresenter<AutoBasicInfoPresenterImpl> implements EntranceSubmitApi {
    public EntranceSubmitModel(AutoBasicInfoPresenterImpl view) {
        super(view);
    }

    @Override
    public void submitEntrance(String photoSrc, String beAdmitPUuid, String projectUuid, String name,
                               String code, int codeType, int readMode, int  identityType,
                               String vocationUuid, String enterpriseUuid, String workerProjectUuid,
                               String sprayedFlag, String sprayedDate, String physiqueFlag,
                               String physiqueDate, String voiceFlag, String voiceDate, String pneumoniaFlag,
                               String pneumoniaDate, String sex, String minor, String address,
                               String workerUuid, String idCard, String validityEnd, String validityStart) {
        // No request is made once the owning presenter has detached.
        if (isDetached())return;
        CallBack<WorkerEntranceEntity> callBack = new CallBack<WorkerEntranceEntity>(view.getView()) {
            @Override
            protected void onSuccess(WorkerEntranceEntity entity) {
                super.onSuccess(entity);
                // A null entity still triggers the callback, with an empty string in place of the
                // in/out id, so the view hears back on every success.
                view.getView().onEntranceResult(entity != null ? entity.getInOutUuid():"");
            }
        };

        // Arguments go to enterField in the same order; most are Strings, so a swap would compile
        // but send wrong data. The activity must implement LifecycleProvider, or the cast throws
        // ClassCastException.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .enterField(photoSrc, beAdmitPUuid, projectUuid, name,
                        code, codeType, readMode, identityType,
                        vocationUuid, enterpriseUuid, workerProjectUuid,
                        sprayedFlag, sprayedDate, physiqueFlag,
                        physiqueDate, voiceFlag, voiceDate, pneumoniaFlag,
                        pneumoniaDate, sex, minor, address,
                        workerUuid, idCard, validityEnd, validityStart),
                (LifecycleProvider) view.getActivity())
                .subscribe(callBack);
    }
}
