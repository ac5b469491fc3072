/*
 * Gates group loading on a live activity and view, dropping the call otherwise, and forwards both
 * uuids unchanged to the SignGroupPresenter it creates with itself as the view.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class SignGroupProxy extends ActivityPresenter<SignGroupView, BaseActivity> implements SignGroupProxyApi{

    private final SignGroupPresenterApi presenter;
    public SignGroupProxy(SignGroupView view, BaseActivity activity) {
        super(view, activity);
        presenter = new SignGroupPresenter(this);
    }

    @Override
    public void loadGroups(String projectUuid, String scopeUuid) {
        if (isActivityAlive() && isViewAlive()) {
            presenter.loadGroups(projectUuid, scopeUuid);
        }
    }
}
