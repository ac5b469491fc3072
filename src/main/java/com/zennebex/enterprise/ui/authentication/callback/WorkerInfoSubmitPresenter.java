/*
 * Saves a worker's card data and images through MessageService.saveWorker and, on success, calls
 * the view's onFaceUploaded with the returned string. AuthInfoPresenter creates it and feeds it
 * the project and card fields.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;

public class WorkerInfoSubmitPresenter extends BasePresenter<AuthInfoPresenter> implements WorkerInfoSubmitContract {

    public WorkerInfoSubmitPresenter(AuthInfoPresenter view) {
        super(view);
    }

    @Override
    public void submitWorkerInfo(String projectUuid, String readType, String idCardNumber, String name, String nation,
                                 String sex, String police, String indate,
                                 String address, String headImg, String frontImg, String reverseImg) {
        // No request is made once the owning presenter has detached.
        if (isDetached()) return;
        CallBack<String> callback = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess(String s) {
                super.onSuccess(s);
                // The call is not bound to a lifecycle, so the answer can arrive after detaching;
                // this recheck stops onFaceUploaded, which in ShowPhotoActivity starts the face
                // check, from running for a gone presenter.
                if (isDetached()) return;
                view.getView().onFaceUploaded(s);
            }
        };
        // Forwarding is positional: address and headImg receive whatever AuthInfoPresenter passed
        // in those slots.
        RxTransformers.applySchedulers(ApiFactory.getMessageService()
                .saveWorker(projectUuid, readType, idCardNumber, name, nation,
                        sex, police, indate,
                        address, headImg,
                        frontImg, reverseImg))
                .subscribe(callback);
    }
}
