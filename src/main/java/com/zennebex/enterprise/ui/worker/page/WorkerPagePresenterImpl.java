/*
 * Turns five paged loads into WorkerPageModelImpl.loadWorkerPage calls that differ only in project
 * UUID and type code. loadTeamWorkers uses 3, loadGroupWorkers and loadProjectGroupWorkers use 0,
 * and loadProjectWorkers and loadWorkersOfType use 1. The two delegating methods rely on the
 * view-alive check in the method they call, and no check here tests the activity.
 */
package com.zennebex.enterprise.ui.worker.page;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class WorkerPagePresenterImpl extends ActivityPresenter<WorkerPageView, BaseActivity> implements WorkerPagePresenter {
    private final WorkerPageModel model = new WorkerPageModelImpl(this);

    /**
     * The project UUID is read once, when the presenter is built, so a project switched later in
     * the login cache is not seen by this instance. The same-named parameters of loadGroupWorkers
     * and loadWorkersOfType shadow this field.
     */
    private final String  projectUuid = LoginCache.getLoginUser().getCheckProject().getProjectUuid();

    public WorkerPagePresenterImpl(WorkerPageView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void loadTeamWorkers(String keyword, int pageNo, int pageSize) {
        if(!isViewAlive())return;
        model.loadWorkerPage(projectUuid, keyword, 3, pageNo, pageSize);
    }

    @Override
    public void loadGroupWorkers(String projectUuid, String keyword, int pageNo, int pageSize) {
        if(!isViewAlive())return;
        model.loadWorkerPage(projectUuid, keyword, 0, pageNo, pageSize);
    }

    @Override
    public void loadProjectWorkers(String keyword, int pageNo, int pageSize) {
        loadWorkersOfType(projectUuid, keyword, pageNo, pageSize);
    }

    @Override
    public void loadWorkersOfType(String projectUuid, String keyword, int pageNo, int pageSize) {
        if(!isViewAlive())return;
        model.loadWorkerPage(projectUuid, keyword, 1, pageNo, pageSize);
    }

    @Override
    public void loadProjectGroupWorkers(String keyword, int pageNo, int pageSize) {
        loadGroupWorkers(projectUuid, keyword, pageNo, pageSize);
    }
}
