/*
 * Forwards sign-record submissions to a SignSubmitPresenter built with this proxy as its view, but
 * only while both the activity and the view are alive; otherwise the submission is dropped and
 * neither onSubmitSuccess nor onSubmitError is called.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class SignSubmitProxy extends ActivityPresenter<SignSubmitView, BaseActivity> implements SignSubmitProxyApi {

    private final SignSubmitPresenterApi presenter;

    public SignSubmitProxy(SignSubmitView view, BaseActivity activity) {
        super(view, activity);
        this.presenter = new SignSubmitPresenter(this);
    }

    @Override
    public void submitSignRecord(String pic, int checkin, String address, String latitude, String longitude, String projectUuid) {
        if (isActivityAlive() && isViewAlive()) {
            presenter.submitSignRecord(pic, checkin, address, latitude, longitude, projectUuid);
        }
    }
}
