/*
 * Forwards a face-image request to WorkFaceModelImpl, which is built in a field initializer with
 * this presenter. It does so only while both the activity and WorkFaceView are alive; otherwise
 * the request is dropped without notice.
 */
package com.zennebex.enterprise.ui.worker.info;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class WorkFacePresenterImpl extends ActivityPresenter<WorkFaceView, BaseActivity> implements WorkFacePresenter {

    private final WorkFaceModel model = new WorkFaceModelImpl(this);

    public WorkFacePresenterImpl(WorkFaceView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void fetchWorkFace(String inOutUuid, String imgBase64) {
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        model.fetchWorkFace(inOutUuid, imgBase64);
    }
}
