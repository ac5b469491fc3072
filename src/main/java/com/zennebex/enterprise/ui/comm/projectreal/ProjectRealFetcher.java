/*
 * Loads a ProjectRealEntity for a given uuid on behalf of ProjectRealPresenter. It calls the
 * project service's getProjectWorkerCount endpoint through RxTransformers' lifecycle-bound
 * scheduling and passes a successful result to showProjectReal on the presenter's view.
 */
package com.zennebex.enterprise.ui.comm.projectreal;

import com.zennebex.enterprise.data.entity.ProjectRealEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;

public class ProjectRealFetcher extends BasePresenter<ProjectRealPresenter> implements ProjectRealLoader {

    public ProjectRealFetcher(ProjectRealPresenter presenter) {
        super(presenter);
    }

    @Override
    public void requestProjectReal(String uuid) {
        // Returns before any request once detached, since the code below dereferences the
        // presenter in view.
        if (isDetached()) {
            return;
        }
        CallBack<ProjectRealEntity> callback = new CallBack<ProjectRealEntity>(view.getView()) {
            @Override
            protected void onSuccess(ProjectRealEntity data) {
                super.onSuccess(data);
                view.getView().showProjectReal(data);
            }
        };
        // The uuid goes to the service exactly as received; no check for null or empty is made
        // here.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().getProjectWorkerCount(uuid), view.getActivity())
                .subscribe(callback);
    }
}
