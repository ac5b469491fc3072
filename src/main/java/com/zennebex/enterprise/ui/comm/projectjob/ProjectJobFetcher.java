/*
 * Performs the job-list request for a ProjectJobPresenter. It calls the project service's
 * getRoleList endpoint, runs it through RxTransformers' lifecycle-bound scheduling tied to the
 * presenter's activity, and passes a successful list to showJobs on the presenter's view.
 */
package com.zennebex.enterprise.ui.comm.projectjob;

import com.zennebex.enterprise.data.entity.ProjectJobEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;

import java.util.List;

public class ProjectJobFetcher extends BasePresenter<ProjectJobPresenter> implements ProjectJobLoader {

    public ProjectJobFetcher(ProjectJobPresenter presenter) {
        super(presenter);
    }

    @Override
    public void requestJobs() {
        // Returns before building the callback, since both the callback and the subscription below
        // dereference the presenter held in view.
        if (isDetached()) {
            return;
        }
        CallBack<List<ProjectJobEntity>> callback = new CallBack<List<ProjectJobEntity>>(view.getView()) {
            @Override
            protected void onSuccess(List<ProjectJobEntity> data) {
                // Lets CallBack run its own success handling first, then forwards the unmodified
                // list to the screen.
                super.onSuccess(data);
                view.getView().showJobs(data);

            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().getRoleList(), view.getActivity())
                .subscribe(callback);
    }
}
