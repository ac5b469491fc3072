/*
 * Despite its fetch name, fetchWorkFace sends inOutUuid and imgBase64 to the message service's
 * setFaceImg and shows the WorkFaceEntity the server returns. WorkFacePresenterImpl calls it after
 * its own liveness checks. The inherited view field is that presenter, which supplies the
 * WorkFaceView and the activity the request is bound to.
 */
package com.zennebex.enterprise.ui.worker.info;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.WorkFaceEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

/**
 * Uploads the face photo (Base64) of one in/out entry and forwards the result to WorkFaceView.
 */
public class WorkFaceModelImpl extends BasePresenter<WorkFacePresenterImpl> implements WorkFaceModel{
    public WorkFaceModelImpl(WorkFacePresenterImpl presenter) {
        super(presenter);
    }

    @Override
    public void fetchWorkFace(String inOutUuid, String imgBase64) {
        // Once detached, nothing is sent and showWorkFace is never called.
        if(isDetached())return;

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService().setFaceImg(inOutUuid,
                imgBase64),
                (LifecycleProvider) view.getActivity())
                .subscribe(new CallBack<WorkFaceEntity>(view.getView()) {
                    @Override
                    protected void onSuccess(WorkFaceEntity s) {
                        super.onSuccess(s);
                        view.getView().showWorkFace(s);
                    }
                });
    }
}
