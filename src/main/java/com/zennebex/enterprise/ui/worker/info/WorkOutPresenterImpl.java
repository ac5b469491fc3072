/*
 * Passes detail and auto-leave load requests to WorkOutModelImpl, which is built in a field
 * initializer with this presenter. Any request made after the activity or WorkOutView stops being
 * alive is dropped. Results come back through WorkOutView, not as return values.
 */
package com.zennebex.enterprise.ui.worker.info;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class WorkOutPresenterImpl extends ActivityPresenter<WorkOutView, BaseActivity> implements WorkOutPresenter {

    private final WorkOutModel model = new WorkOutModelImpl(this);

    public WorkOutPresenterImpl(WorkOutView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void fetchWorkDetail(String inOutUuid) {
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        model.fetchWorkDetail(inOutUuid);
    }

    @Override
    public void fetchAutoOut(String workerUuid, String projectUuid) {
        if (!isActivityAlive() || !isViewAlive()) {
            return;
        }
        model.fetchAutoOut(workerUuid, projectUuid);
    }
}
