/*
 * Guards the project-list screen's requests: each call runs only while both the activity and the
 * view are alive, and is otherwise dropped without any view callback.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class ProjectListProxy extends ActivityPresenter<ProjectListView, BaseActivity> implements ProjectListProxyApi{

    private final ProjectListPresenterApi presenter;
    public ProjectListProxy(ProjectListView view, BaseActivity activity) {
        super(view, activity);
        // Passing this makes the presenter read its view and activity through the proxy.
        presenter = new ProjectListPresenter(this);
    }

    @Override
    public void removeProject(String projectId) {
        if (isActivityAlive() && isViewAlive()) {
            presenter.removeProject(projectId);
        }
    }

    @Override
    public void loadProjects(String geofenceId) {
        if (isActivityAlive() && isViewAlive()) {
            presenter.loadProjects(geofenceId);
        }
    }
}
