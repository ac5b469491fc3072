/*
 * Sends the login request and routes each stage of it back to the screen through the presenter it
 * was built with. login first checks that the presenter is still attached, then transforms the
 * password and hands both values to doLogin. doLogin creates an observer that shows loading when
 * the request starts. On success it hides loading, passes the response to the view and stores the
 * returned account and token in LoginCache. On error it hides loading and shows the error message.
 */
package com.zennebex.enterprise.ui.start.login;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.error.ApiException;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.commlibrary.rxutil.TaggedObserver;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginEntity;
import com.zennebex.enterprise.util.encrypt.EncryptUtils;
import io.reactivex.disposables.Disposable;
import com.trello.rxlifecycle2.LifecycleProvider;

public class LoginModelImpl extends BasePresenter<LoginPresenterImpl> implements LoginModel {


    public LoginModelImpl(LoginPresenterImpl view) {
        super(view);
    }

    @Override
    public void login(String phoneNumber, String password) {
        // After detachment there is no screen to report to, so the request is never sent.
        if (isDetached()) {
            return;
        }
        // the password is transformed before it is sent to the server
        String data = EncryptUtils.encrypt(password);
        doLogin(phoneNumber, data);
    }

    private void doLogin(String phoneNumber, String password) {
        // The observer runs the same hideLoading step on both success and error, so the loading
        // indicator shown in onStart is closed whichever way the request ends.
        TaggedObserver<LoginEntity> observer = new TaggedObserver<LoginEntity>() {
            @Override
            protected void onSuccess(LoginEntity data) {
                view.getView().hideLoading();
                view.getView().onLoginSuccess(data);
                // onLoginSuccess is still called with a null response, but the account and token
                // in LoginCache are only overwritten when a response is present.
                if (data != null) {
                    LoginCache.updateAccount(data.getUserDto());
                    LoginCache.setToken(data.getToken());
                }
            }

            @Override
            protected void onError(ApiException e) {
                view.getView().hideLoading();
                view.getView().showMessage(e.getMsg());
            }

            @Override
            protected void onStart(Disposable disposable) {
                view.getView().showLoading();
            }
        };
        // The request is wrapped with the presenter's activity as its lifecycle provider, so that
        // activity must implement LifecycleProvider or the cast throws ClassCastException.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getAccountService().login(phoneNumber, password),
                (LifecycleProvider) view.getActivity())
                .subscribe(observer);
    }
}
