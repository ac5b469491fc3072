/*
 * Sends a reason for a project to the server through saveSelectedWorkTypes and tells the view when
 * it succeeds. Scheduling is bound to the presenter's activity lifecycle.
 */
package com.zennebex.enterprise.ui.project.update;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ProjectUpdateModelImpl extends BasePresenter<ProjectUpdatePresenter> implements ProjectUpdateModel {

    public ProjectUpdateModelImpl(ProjectUpdatePresenter view) {
        super(view);
    }

    @Override
    public void updateProjectRemote(String projectUuid, String reason) {
        // Stops before any request is made once the presenter is detached.
        if (isDetached()) {
            return;
        }
        // CallBack receives the view, and super.onSuccess runs first so its default handling
        // happens before onUpdateSuccess.
        CallBack<String> callback = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess(String result) {
                super.onSuccess(result);
                view.getView().onUpdateSuccess();
            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().saveSelectedWorkTypes(projectUuid, reason),
                (LifecycleProvider) view.getActivity())
                .subscribe(callback);
    }

}
