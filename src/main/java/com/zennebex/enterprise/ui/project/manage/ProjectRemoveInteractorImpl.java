/*
 * Deletes an entry through deleteGroup and tells the screen when the call succeeds. The request is
 * wrapped by RxTransformers with the presenter's activity and is started by subscribe.
 */
package com.zennebex.enterprise.ui.project.manage;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.commlibrary.rxutil.RxTransformers;

public class ProjectRemoveInteractorImpl extends BasePresenter<ProjectRemovePresenter>
        implements ProjectRemoveInteractor {

    public ProjectRemoveInteractorImpl( ProjectRemovePresenter presenter ) {
        super(presenter);
    }

    @Override
    public void removeProject( String projectId ) {
        // No request is made once isDetached() is true.
        if (isDetached()) return;

        CallBack<String> callBack = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess( String s ) {
                super.onSuccess(s);
                // The reply string is ignored; success alone triggers onProjectRemoved.
                view.getView().onProjectRemoved();
            }
        };

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService()
                .deleteGroup(projectId), view.getActivity())
                .subscribe(callBack);
    }
}
