/*
 * Fetches the scope group list from the attendance scope service and shows it on a SignGroupView
 * reached through the SignGroupProxy it was built with; the activity from the same proxy goes to
 * the scheduler transformer.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.ScopeGroupEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

import java.util.List;

/**
 * Loads the scope groups of a project. The scope uuid (null for a new scope) is passed through
 * unchanged.
 */
public class SignGroupPresenter extends BasePresenter<SignGroupProxy> implements SignGroupPresenterApi {

    public SignGroupPresenter(SignGroupProxy view) {
        super(view);
    }

    @Override
    public void loadGroups(String projectUuid, String scopeUuid) {
        // Returns before building anything when detached, so no request is made.
        if (isDetached()) {
            return;
        }
        CallBack<List<ScopeGroupEntity>> callBack = new CallBack<List<ScopeGroupEntity>>(view.getView()) {
            @Override
            protected void onSuccess(List<ScopeGroupEntity> o) {
                super.onSuccess(o);

                // The list is passed to the view as received, with no filtering or null check
                // here.
                view.getView().showGroups(o);
            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getAttendanceScopeService().getScopeGroups(projectUuid, scopeUuid), view.getActivity()).subscribe(callBack);
    }
}
