/*
 * Connects a ProjectRealView and its BaseActivity to a ProjectRealFetcher built in the
 * constructor, forwarding each uuid request to it.
 */
package com.zennebex.enterprise.ui.comm.projectreal;

import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.commlibrary.base.presenter.ActivityPresenter;

public class ProjectRealPresenter extends ActivityPresenter<ProjectRealView, BaseActivity> implements ProjectRealActions {

    private final ProjectRealLoader presenter;

    public ProjectRealPresenter(ProjectRealView view, BaseActivity activity) {
        super(view, activity);
        presenter = new ProjectRealFetcher(this);
    }

    @Override
    public void requestProjectReal(String uuid) {
        // Unlike the job and work-type presenters, this checks only that the view is alive, not
        // the activity.
        if (!isViewAlive()) {
            return;
        }
        presenter.requestProjectReal(uuid);
    }
}
