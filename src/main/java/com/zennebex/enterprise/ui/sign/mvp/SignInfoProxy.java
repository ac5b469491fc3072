/*
 * Forwards the three sign-info calls to a SignInfoPresenter created with this proxy as its view,
 * each only when both activity and view are alive.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class SignInfoProxy extends ActivityPresenter<SignInfoView, BaseActivity> implements SignInfoProxyApi {
    private final SignInfoPresenterApi presenter;

    public SignInfoProxy(SignInfoView view, BaseActivity activity) {
        super(view, activity);
        this.presenter = new SignInfoPresenter(this);
    }

    @Override
    public void loadSignCode() {
        // If either check fails the call is dropped and the view receives no callback of any kind.
        if (isActivityAlive() && isViewAlive()) {
            presenter.loadSignCode();
        }
    }

    @Override
    public void loadSignInfo(String signId) {
        if (isActivityAlive() && isViewAlive()) {
            presenter.loadSignInfo(signId);
        }
    }

    @Override
    public void submitSign(String signId) {
        if (isActivityAlive() && isViewAlive()) {
            presenter.submitSign(signId);
        }
    }
}
