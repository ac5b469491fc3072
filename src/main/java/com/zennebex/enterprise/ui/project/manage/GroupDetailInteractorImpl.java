/*
 * Fetches one group's detail through getGroupInfo and hands the entity to the screen unchanged.
 * The request is wrapped by RxTransformers with the presenter's activity, and subscribing with the
 * callback starts it.
 */
package com.zennebex.enterprise.ui.project.manage;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.GroupDetailEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.commlibrary.rxutil.RxTransformers;

public class GroupDetailInteractorImpl extends BasePresenter<GroupDetailPresenter>
        implements GroupDetailInteractor {

    public GroupDetailInteractorImpl( GroupDetailPresenter presenter ) {
        super(presenter);
    }

    @Override
    public void loadGroupDetail( String groupId ) {
        // Returns without a request once isDetached() is true.
        if (isDetached()) return;

        CallBack<GroupDetailEntity> callBack = new CallBack<GroupDetailEntity>(view.getView()) {
            @Override
            protected void onSuccess( GroupDetailEntity entity ) {
                super.onSuccess(entity);
                // The entity goes to the view as received, even if it is null.
                view.getView().showGroupDetail(entity);
            }
        };

        RxTransformers.applySchedulersWithLifecycle(
                ApiFactory.getProjectService().getGroupInfo(groupId), view.getActivity())
                .subscribe(callBack);
    }
}
