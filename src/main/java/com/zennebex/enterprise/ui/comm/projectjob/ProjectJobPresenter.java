/*
 * Connects a ProjectJobView and its BaseActivity to a ProjectJobFetcher, which it builds in the
 * constructor and to which it forwards each job request.
 */
package com.zennebex.enterprise.ui.comm.projectjob;

import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.commlibrary.base.presenter.ActivityPresenter;

public class ProjectJobPresenter extends ActivityPresenter<ProjectJobView, BaseActivity> implements ProjectJobActions {

    private final ProjectJobLoader presenter;

    public ProjectJobPresenter(ProjectJobView view, BaseActivity activity) {
        super(view, activity);
        presenter = new ProjectJobFetcher(this);
    }

    @Override
    public void requestJobs() {
        // Forwards only while both the activity and the view are alive, so a closed screen starts
        // no request.
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        presenter.requestJobs();
    }
}
