/*
 * Sends a face photo and a source photo with their two thresholds, tied to the owner's activity,
 * and hands the returned string to the view's showResult. FaceComparePresenter creates it and
 * calls compareFace after its own liveness check.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Saves a worker's auto-out setting (MessageService.setAutoOut); the server's answer goes to
 * showResult.
 */
public class FaceCompareModel extends BasePresenter<FaceComparePresenter> implements FaceCompareContract {

    public FaceCompareModel(FaceComparePresenter view) {
        super(view);
    }

    @Override
    public void compareFace(String projectUuid, String faceImgsrc, String sourcePhotoImgsrc, int faceImgThreshold, int photoThreshold) {
        // No request is made after the owning presenter detaches.
        if (isDetached()) return;
        CallBack<String> callback = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess(String beAdmitPUuid) {
                super.onSuccess(beAdmitPUuid);
                // The server's string is passed on as it came, with no null or empty check.
                view.getView().showResult(beAdmitPUuid);
            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .setAutoOut(projectUuid, faceImgsrc,sourcePhotoImgsrc,faceImgThreshold,photoThreshold),
                (LifecycleProvider) view.getActivity())
                .subscribe(callback);
    }
}
