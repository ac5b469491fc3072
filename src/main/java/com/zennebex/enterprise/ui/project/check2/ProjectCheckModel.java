/*
 * Sends the project authorization check to the server. The string result goes to a stored
 * observer, and RxJava scheduling is bound to the presenter's activity lifecycle.
 */
package com.zennebex.enterprise.ui.project.check2;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.commlibrary.rxutil.TaggedObserver;
import com.zennebex.enterprise.api.ApiFactory;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ProjectCheckModel extends BasePresenter<ProjectCheckPresenter> {

    /**
     * Observer for the latest request. requestProjectWithCallback sets it before each request, and
     * requestProject subscribes it.
     */
    private TaggedObserver<String> projectCallback;

    public ProjectCheckModel(ProjectCheckPresenter view) {
        super(view);
    }

    /**
     * Subscribes whatever projectCallback holds, so the callback must be set first;
     * requestProjectWithCallback does that.
     */
    public void requestProject(String projectUuid, int type) {
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().checkAuth(projectUuid, type),
                (LifecycleProvider) view.getActivity())
                .subscribe(projectCallback);
    }

    public void requestProjectWithCallback(String projectUuid, int type, TaggedObserver<String> callback) {
        projectCallback = callback;
        requestProject(projectUuid, type);
    }

}
