/*
 * Runs checkOnlineRealName for a project, name and card number, with the owning presenter's
 * activity passed as a LifecycleProvider.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.IdCardOnlineEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Sends the online ID card check and passes the IdCardOnlineEntity result on to the IdCardOnlineView.
 */
public class IdCardVerifyPresenter extends BasePresenter<IdCardCheckPresenter> implements IdCardVerifyApi {

    public IdCardVerifyPresenter(IdCardCheckPresenter view) {
        super(view);
    }

    @Override
    public void verifyIdCard(String projectUuid, String name, String idCardNumber) {
        // A detached presenter sends nothing.
        if (isDetached()) return;
        CallBack<IdCardOnlineEntity> callback = new CallBack<IdCardOnlineEntity>(view.getView()) {
            @Override
            protected void onSuccess(IdCardOnlineEntity checkResult) {
                super.onSuccess(checkResult);
                // The entity is handed over unchecked; the view decides what the result means.
                view.getView().onOnlineResult(checkResult);
            }
        };
        // The activity must implement LifecycleProvider for this cast to succeed.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService()
                .checkOnlineRealName(projectUuid, name, idCardNumber),
                (LifecycleProvider) view.getActivity())
                .subscribe(callback);
    }
}
