/*
 * Owns a FaceCompareModel and forwards auto-out requests to it, so the model's result reaches the
 * AutoOutView this presenter was built with.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

/**
 * Entry for the auto-out setting; checks liveness and then passes all arguments on unchanged.
 */
public class FaceComparePresenter extends ActivityPresenter<AutoOutView, BaseActivity> implements AutoOutPresenter {

    private final FaceCompareContract faceModel;

    public FaceComparePresenter(AutoOutView view, BaseActivity activity) {
        super(view, activity);
        // Passing this lets the model reach the view and activity through the presenter.
        faceModel = new FaceCompareModel(this);
    }

    @Override
    public void submitAutoOut(String projectUuid, String faceImgsrc, String sourcePhotoImgsrc, int faceImgThreshold, int photoThreshold) {
        // Returns without sending when the activity or view is no longer alive.
        if (!isActivityAlive() || !isViewAlive()) return;
        faceModel.compareFace(projectUuid,faceImgsrc,sourcePhotoImgsrc,faceImgThreshold,photoThreshold);
    }
}
