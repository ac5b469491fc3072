/*
 * Checks a name and ID card number online for the project currently checked in the login cache,
 * via IdCardVerifyPresenter, whose result reaches the IdCardOnlineView.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class IdCardCheckPresenter extends ActivityPresenter<IdCardOnlineView, BaseActivity> implements RealNameVerifyPresenter {

    private final IdCardVerifyApi verifyApi;

    public IdCardCheckPresenter(IdCardOnlineView view, BaseActivity activity) {
        super(view, activity);
        verifyApi = new IdCardVerifyPresenter(this);
    }

    @Override
    public void checkIdCard(String name, String idCard) {
        // Nothing is sent when the screen is gone.
        if (!isActivityAlive() || !isViewAlive()) return;
        // Looked up per call, so it follows the current project.
        String projectUuid = LoginCache.getLoginUser().getCheckProject().getProjectUuid();
        verifyApi.verifyIdCard(projectUuid, name, idCard);
    }
}
