/*
 * Drives the sign-info screen through the message service: fetching a code string, fetching sign
 * details by id, and submitting a chosen sign id. Each method returns at once when detached, then
 * builds a CallBack bound to the SignInfoView from the SignInfoProxy and subscribes it to the
 * request, transformed with the proxy's activity. Results go to the view through three separate
 * callbacks, one per request.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.SignInfoEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

public class SignInfoPresenter extends BasePresenter<SignInfoProxy> implements SignInfoPresenterApi {

    public SignInfoPresenter(SignInfoProxy view) {
        super(view);
    }

    @Override
    public void loadSignCode() {
        if (isDetached()) {
            return;
        }
        CallBack<String> callBack = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess(String s) {
                super.onSuccess(s);
                // The string from getFaceAttProject is shown as the sign code without any change.
                view.getView().showSignCode(s);
            }
        };

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService().getFaceAttProject(), view.getActivity()).subscribe(callBack);
    }

    @Override
    public void loadSignInfo(String signId) {
        if (isDetached()) {
            return;
        }
        CallBack<SignInfoEntity> callBack = new CallBack<SignInfoEntity>(view.getView()) {
            @Override
            protected void onSuccess(SignInfoEntity signInfoEntity) {
                super.onSuccess(signInfoEntity);

                view.getView().showSignInfo(signInfoEntity);
            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService().getFaceAttInfo(signId), view.getActivity()).subscribe(callBack);
    }

    @Override
    public void submitSign(String signId) {
        if (isDetached()) {
            return;
        }
        CallBack<String> callBack = new CallBack<String>(view.getView()) {
            // Errors are passed on to the base CallBack handling, so the view hears of
            // failure as well as success.
            @Override
            protected void onError(int code, String description) {
                super.onError(code, description);
            }

            @Override
            protected void onSuccess(String s) {
                super.onSuccess(s);

                // onSignSubmitted carries no data; the server's String reply is not passed to the
                // view.
                view.getView().onSignSubmitted();
            }
        };
        // Takes the same kind of sign id as loadSignInfo, sent here through choseFaceAttProject.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getMessageService().choseFaceAttProject(signId), view.getActivity()).subscribe(callBack);
    }
}
