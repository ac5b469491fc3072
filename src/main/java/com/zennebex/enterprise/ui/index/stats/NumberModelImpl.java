/*
 * Fetches number data for the index screen through the owning IndexPresenterImpl, which it uses as
 * its view to reach both the IndexView and the activity.
 */
package com.zennebex.enterprise.ui.index.stats;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.IndexNumberEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

public class NumberModelImpl extends BasePresenter<IndexPresenterImpl> implements NumberModel {

    public NumberModelImpl(IndexPresenterImpl view) {
        super(view);
    }

    @Override
    public void loadNumber(String projectId, String teamId) {
        // Once detached there is no presenter to deliver results to, so the request is never
        // started.
        if (isDetached()) {
            return;
        }
        CallBack<IndexNumberEntity> callBack = new CallBack<IndexNumberEntity>(view.getView()) {
            @Override
            protected void onSuccess(IndexNumberEntity data) {
                super.onSuccess(data);
                NumberModelImpl.this.view.getView().showNumber(data);
            }
        };
        // The request runs on the activity's lifecycle, and on success the entity is handed to
        // showNumber.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().countAttTmp(projectId, teamId), view.getActivity())
                .subscribe(callBack);
    }
}
