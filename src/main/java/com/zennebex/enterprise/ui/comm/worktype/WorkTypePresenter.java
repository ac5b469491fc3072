/*
 * Connects a WorkTypeView and its BaseActivity to a WorkTypeFetcher. It reads the project uuid
 * from the logged-in user in LoginCache, so callers pass no arguments.
 */
package com.zennebex.enterprise.ui.comm.worktype;

import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.commlibrary.base.presenter.ActivityPresenter;

public class WorkTypePresenter extends ActivityPresenter<WorkTypeView, BaseActivity> implements WorkTypeActions {

    private final WorkTypeLoader presenter;

    public WorkTypePresenter(WorkTypeView view, BaseActivity activity) {
        super(view, activity);
        presenter = new WorkTypeFetcher(this);
    }

    @Override
    public void loadCheckProjectWorkTypes() {
        // Forwards only while both the activity and the view are alive.
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        // Reads the checked project's uuid from LoginCache at each call, so it follows whatever
        // project is cached then; it requires a cached login user that has a checked project.
        presenter.loadWorkTypes(LoginCache.getLoginUser().getCheckProject().getProjectUuid());
    }

    @Override
    public void reloadCheckProjectWorkTypes() {
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        // Same guard and uuid source as loadCheckProjectWorkTypes, but routed to
        // loadWorkTypesByUuid, which calls getSelectedWorkTypes.
        presenter.loadWorkTypesByUuid(LoginCache.getLoginUser().getCheckProject().getProjectUuid());

    }
}
