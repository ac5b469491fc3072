/*
 * An RxJava observer that drives a PresenterView's loading indicator and error messages for API
 * calls. It shows loading on start and hides it on success or on error. An expired login is turned
 * into an app-wide LoginTimeOutEvent instead of a message. The view may be null, in which case
 * only the event and the overridable hooks run.
 */
package com.zennebex.enterprise.data.http.observer;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.commlibrary.error.ApiException;
import com.zennebex.commlibrary.rxutil.TaggedObserver;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.enterprise.event.LoginTimeOutEvent;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class CallBack<T> extends TaggedObserver<T> {
    private PresenterView mView;

    public CallBack(PresenterView view) {
        mView = view;
    }

    private void postLoginOut() {
        EventBus.getDefault().post(new LoginTimeOutEvent());
    }

    @Override
    protected void onError(ApiException e) {
        e.printStackTrace();
        if (mView != null) mView.hideLoading();
        int errorCode = e.getCode();
        // -99: the login has expired
        if (errorCode == -99) {
            LogUtils.log("login out");
            postLoginOut();
            return;
        }
        onError(errorCode, e.getMsg());
    }

    @Override
    protected void onStart(Disposable disposable) {
        if (mView != null) mView.showLoading();
    }

    /**
     * Subclasses that override this must call super, or the loading indicator stays visible.
     */
    @Override
    protected void onSuccess(T t) {
        if (mView != null) mView.hideLoading();
    }

    /**
     * Handles every error except the expired login. The default shows msg on the view, if there is
     * one.
     */
    protected void onError(int code, String msg) {
        if (mView != null) mView.showMessage(msg);
    }
}
