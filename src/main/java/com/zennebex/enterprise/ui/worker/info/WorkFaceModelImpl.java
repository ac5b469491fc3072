package com.zennebex.enterprise.ui.worker.info;

import c.b.a.b_2;
import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.WorkFaceEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

/**
 * Fetches face data for a worker in a project and forwards it to WorkFaceView.
 */
public class WorkFaceModelImpl extends BasePresenter<WorkFacePresenterImpl> implements WorkFaceModel{
    public WorkFaceModelImpl(WorkFacePresenterImpl presenter) {
        super(presenter);
    }

    @Override
    public void fetchWorkFace(String workerUuid, String projectUuid) {
        // No request is made once detached.
        if(isDetached())return;

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService().getWorkFace(workerUuid,
                projectUuid),
                (b_2) view.getActivity())
                .a(new CallBack<WorkFaceEntity>(view.getView()) {
                    @Override
                    protected void onSuccess(WorkFaceEntity s) {
                        // Base handling runs first, then the entity is passed to the view
                        // unchanged.
                        super.onSuccess(s);
                        view.getView().showWorkFace(s);
                    }
                });
    }
}
