/*
 * Fetches one page of workers from the message service's getWorkerList and hands only the list
 * inside the paged response to WorkerPageView. WorkerPagePresenterImpl chooses the type code and
 * paging values, and this class passes them through unchanged. The request is bound to the
 * presenter's activity through RxTransformers.applySchedulersWithLifecycle.
 */
package com.zennebex.enterprise.ui.worker.page;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.enterprise.data.http.observer.HttpListResponse;

public class WorkerPageModelImpl extends BasePresenter<WorkerPagePresenterImpl> implements WorkerPageModel {
    public WorkerPageModelImpl(WorkerPagePresenterImpl presenter) {
        super(presenter);
    }

    @Override
    public void loadWorkerPage(String projectUuid, String keyword, int type, int pageNo, int pageSize) {
        if (isDetached()) return;

        CallBack<HttpListResponse<WorkerListEntity>> workerPageCallBack = new CallBack<HttpListResponse<WorkerListEntity>>(view.getView()) {
            @Override
            protected void onSuccess(HttpListResponse<WorkerListEntity> workerListEntities) {
                super.onSuccess(workerListEntities);
                // A null response still reaches the view as a null list, so showWorkers must
                // accept null.
                view.getView().showWorkers(workerListEntities == null ? null : workerListEntities.getList());
            }
        };


        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .getWorkerList(projectUuid, keyword, type, pageNo, pageSize), (LifecycleProvider) view.getActivity())
                .subscribe(workerPageCallBack);
    }
}
