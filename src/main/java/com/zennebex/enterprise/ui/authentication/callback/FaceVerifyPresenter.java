/*
 * Owns a FaceVerifyModel and passes face checks to it; results come back to the FaceVerifyView
 * through the model.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class FaceVerifyPresenter extends ActivityPresenter<FaceVerifyView, BaseActivity> implements FaceVerifyContract {

    private final FaceVerifyApi faceVerifyModel;

    public FaceVerifyPresenter(FaceVerifyView view, BaseActivity activity) {
        super(view, activity);
        faceVerifyModel = new FaceVerifyModel(this);
    }

    @Override
    public void verifyFace(String facePhotoSrc, String idCard) {
        // Forwarded without an activity or view liveness check; the model's isDetached test is the
        // guard.
        faceVerifyModel.verifyFace(facePhotoSrc, idCard);
    }
}
