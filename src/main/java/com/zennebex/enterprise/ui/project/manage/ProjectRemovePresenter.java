/*
 * Presenter that forwards remove requests to ProjectRemoveInteractorImpl.
 */
package com.zennebex.enterprise.ui.project.manage;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class ProjectRemovePresenter extends ActivityPresenter<ProjectRemoveView, BaseActivity>
        implements ProjectRemoveActions {

    /**
     * Built with this presenter so the callback reaches this view and activity.
     */
    private final ProjectRemoveInteractor interactor
            = new ProjectRemoveInteractorImpl(this);

    public ProjectRemovePresenter( ProjectRemoveView view, BaseActivity activity ) {
        super(view, activity);
    }

    @Override
    public void removeProject( String projectId ) {
        // Drops the request when the activity or the view is no longer alive.
        if (!isActivityAlive() || !isViewAlive()) return;

        interactor.removeProject(projectId);
    }
}
