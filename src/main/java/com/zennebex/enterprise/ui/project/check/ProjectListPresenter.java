/*
 * Presenter for the paged project list, delegating to ProjectListInteractorImpl.
 */
package com.zennebex.enterprise.ui.project.check;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class ProjectListPresenter extends ActivityPresenter<ProjectListView, BaseActivity>
        implements ProjectListActions {

    private final ProjectListInteractor interactor = new ProjectListInteractorImpl(this);

    public ProjectListPresenter( ProjectListView view, BaseActivity activity ) {
        super(view, activity);
    }

    @Override
    public void loadList( int page, int pageSize ) {
        // Skips the call when the activity or the view is gone, so no request starts for a dead
        // screen.
        if (!isActivityAlive() || !isViewAlive()) return;

        interactor.loadList(page, pageSize);
    }
}
