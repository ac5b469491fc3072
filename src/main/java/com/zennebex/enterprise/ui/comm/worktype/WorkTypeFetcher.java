/*
 * Fetches work-type lists for a project uuid on behalf of WorkTypePresenter. The two methods
 * differ only in the project service endpoint they call, getWorkTypes or getSelectedWorkTypes.
 * Each returns early once detached, runs the request through RxTransformers' lifecycle-bound
 * scheduling, and sends a successful list to the same showWorkTypes method. As a result, the view
 * cannot tell which of the two requests produced a list.
 */
package com.zennebex.enterprise.ui.comm.worktype;

import com.zennebex.enterprise.data.entity.WorkTypeEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;

import java.util.List;

public class WorkTypeFetcher extends BasePresenter<WorkTypePresenter> implements WorkTypeLoader {

    public WorkTypeFetcher(WorkTypePresenter presenter) {
        super(presenter);
    }

    @Override
    public void loadWorkTypes(String projectUuid) {
        // Returns before building the callback, since the callback and subscription both
        // dereference the presenter in view.
        if (isDetached()) {
            return;
        }
        CallBack<List<WorkTypeEntity>> callback = new CallBack<List<WorkTypeEntity>>(view.getView()) {
            @Override
            protected void onSuccess(List<WorkTypeEntity> data) {
                super.onSuccess(data);
                view.getView().showWorkTypes(data);

            }
        };
        // Uses getWorkTypes; loadWorkTypesByUuid below is identical except that it calls
        // getSelectedWorkTypes.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().getWorkTypes(projectUuid), view.getActivity())
                .subscribe(callback);
    }

    @Override
    public void loadWorkTypesByUuid(String projectUuid) {
        // Same detached guard as loadWorkTypes, for the same reason.
        if (isDetached()) {
            return;
        }
        CallBack<List<WorkTypeEntity>> callback = new CallBack<List<WorkTypeEntity>>(view.getView()) {
            @Override
            protected void onSuccess(List<WorkTypeEntity> data) {
                super.onSuccess(data);
                view.getView().showWorkTypes(data);

            }
        };
        // The argument is the same project uuid that loadWorkTypes takes; only the endpoint
        // differs.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().getSelectedWorkTypes(projectUuid), view.getActivity())
                .subscribe(callback);
    }
}
