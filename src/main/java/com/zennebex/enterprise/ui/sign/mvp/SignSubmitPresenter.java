/*
 * Submits one sign record, made of picture, check-in value, address, coordinates and project uuid,
 * through the message service and reports the outcome on the SignSubmitView held by its
 * SignSubmitProxy.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;

public class SignSubmitPresenter extends BasePresenter<SignSubmitProxy> implements SignSubmitPresenterApi {

    public SignSubmitPresenter(SignSubmitProxy view) {
        super(view);
    }

    @Override
    public void submitSignRecord(String pic, int checkin, String address, String latitude, String longitude, String projectUuid) {
        CallBack<Object> callBack = new CallBack<Object>(view.getView()) {
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                view.getView().onSubmitSuccess();
            }

            @Override
            protected void onError(int code, String description) {
                // super.onError is not called, so the base CallBack error handling is bypassed and
                // the view gets the code and description through onSubmitError.
                view.getView().onSubmitError(code, description);
            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService().faceAtt(pic, checkin, address, latitude, longitude, projectUuid), view.getActivity())
                .subscribe(callBack);
    }
}
