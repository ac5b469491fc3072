package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;

/**
 * Compares a face image with a source photo against two thresholds; the resulting beAdmitPUuid
 * goes to onFaceCompared.
 */
public class FaceCompareModel extends BasePresenter<FaceComparePresenter> implements FaceCompareContract {

    public FaceCompareModel(FaceComparePresenter view) {
        super(view);
    }

    @Override
    public void compareFace(String projectUuid, String faceImgsrc, String sourcePhotoImgsrc, int faceImgThreshold, int photoThreshold) {
        if (isDetached()) return;
        CallBack<String> callback = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess(String beAdmitPUuid) {
                super.onSuccess(beAdmitPUuid);
                view.getView().onFaceCompared(beAdmitPUuid);
            }
        };
        // Bound to the activity's lifecycle; getActivity must return an object of the cast type.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .compareFace(projectUuid, faceImgsrc,sourcePhotoImgsrc,faceImgThreshold,photoThreshold),
                (c.b.a.b_2) view.getActivity())
                .a(callback);
    }
}
