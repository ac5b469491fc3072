/*
 * Fetches workers from the message service's getGroupWorkers for a team UUID and keyword and
 * passes the returned list to WorkerListView.showWorkers. The request is bound to the presenter's
 * activity through RxTransformers.applySchedulersWithLifecycle. The callback's onSuccess is the
 * only path to the view.
 */
package com.zennebex.enterprise.ui.worker.list;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

import java.util.List;

public class WorkerListModelImpl extends BasePresenter<WorkerListPresenterImpl> implements WorkerListModel {
    public WorkerListModelImpl(WorkerListPresenterImpl presenter) {
        super(presenter);
    }

    @Override
    public void loadWorkers(String teamUuid, String keyword) {
        // Once detached, nothing is sent and showWorkers is not called.
        if (isDetached()) return;

        CallBack<List<WorkerListEntity>> workersCallBack = new CallBack<List<WorkerListEntity>>(view.getActivity()) {
            @Override
            protected void onSuccess(List<WorkerListEntity> workerListEntities) {
                super.onSuccess(workerListEntities);
                view.getView().showWorkers(workerListEntities);
            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService().getGroupWorkers(teamUuid, keyword),
                (LifecycleProvider) view.getActivity()).subscribe(workersCallBack);
    }
}
