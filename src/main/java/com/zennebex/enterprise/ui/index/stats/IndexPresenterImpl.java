/*
 * Presenter that fetches index statistics itself and delegates number loading to a
 * NumberModelImpl. Both results end up on the IndexView.
 */
package com.zennebex.enterprise.ui.index.stats;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.data.entity.IndexStatEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class IndexPresenterImpl extends ActivityPresenter<IndexView, BaseActivity> implements IndexPresenter {

    /**
     * Built with this presenter, through which the model reaches the view and the activity.
     */
    private final NumberModel numberModel = new NumberModelImpl(this);

    public IndexPresenterImpl(IndexView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void loadStat(String projectId) {
        CallBack<IndexStatEntity> callBack = new CallBack<IndexStatEntity>(getView()) {
            @Override
            protected void onSuccess(IndexStatEntity data) {
                super.onSuccess(data);
                IndexPresenterImpl.this.getView().showStat(data);
            }
        };
        // Lifecycle-bound scheduling ties the request to the activity. On success the base
        // callback runs first, then the entity goes to showStat.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService().getCountData(projectId), getActivity())
                .subscribe(callBack);
    }

    @Override
    public void loadNumber(String projectId, String teamId) {
        numberModel.loadNumber(projectId, teamId);
    }
}
