/*
 * Loads the count for the project currently checked in the login cache by delegating to
 * CountRequestPresenter, whose answer reaches the CountView through showCount.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class CountPresenter extends ActivityPresenter<CountView, BaseActivity> implements CountContract {
    private final CountRequestApi countRequest;

    public CountPresenter(CountView view, BaseActivity activity) {
        super(view, activity);
        countRequest = new CountRequestPresenter(this);
    }

    @Override
    public void loadCount() {
        // Nothing is requested when the activity or view is gone.
        if (!isActivityAlive() || !isViewAlive()) return;
        // Read on every call, so a change of project in LoginCache is picked up.
        String projectUuid = LoginCache.getLoginUser().getCheckProject().getProjectUuid();
        countRequest.requestCount(projectUuid);
    }
}
