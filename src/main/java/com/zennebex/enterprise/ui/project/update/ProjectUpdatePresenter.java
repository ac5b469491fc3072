/*
 * Takes a reason, adds the uuid of the cached check project and passes both to
 * ProjectUpdateModelImpl.
 */
package com.zennebex.enterprise.ui.project.update;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class ProjectUpdatePresenter extends ActivityPresenter<ProjectUpdateView, BaseActivity> implements ProjectUpdateListener {

    private final ProjectUpdateModel model;

    public ProjectUpdatePresenter(ProjectUpdateView view, BaseActivity activity) {
        super(view, activity);
        model = new ProjectUpdateModelImpl(this);
    }

    @Override
    public void updateReason(String reason) {
        // Drops the request when the activity or view is gone. Otherwise the cached login user and
        // its check project must be present.
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        model.updateProjectRemote(LoginCache.getLoginUser().getCheckProject().getProjectUuid(), reason);
    }

}
