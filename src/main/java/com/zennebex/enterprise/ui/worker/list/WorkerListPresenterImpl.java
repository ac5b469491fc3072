/*
 * Forwards worker list loads straight to WorkerListModelImpl, which is built in a field
 * initializer with this presenter. Unlike the other presenters here, it checks neither the
 * activity nor the view, so the model's detached check is the only guard.
 */
package com.zennebex.enterprise.ui.worker.list;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class WorkerListPresenterImpl extends ActivityPresenter<WorkerListView, BaseActivity> implements WorkerListPresenter {

    private final WorkerListModel model = new WorkerListModelImpl(this);

    public WorkerListPresenterImpl(WorkerListView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void loadWorkers(String teamUuid, String keyword) {
        model.loadWorkers(teamUuid, keyword);
    }
}
