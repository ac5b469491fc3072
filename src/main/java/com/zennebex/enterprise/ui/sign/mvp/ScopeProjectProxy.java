/*
 * Front for the scope-project screen: forwards uploads and lookups to a ScopeProjectPresenter it
 * builds itself, but only while both activity and view are alive.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class ScopeProjectProxy extends ActivityPresenter<ScopeProjectView, BaseActivity> implements ScopeProjectProxyApi {

    private final ScopeProjectPresenterApi presenter;

    public ScopeProjectProxy(ScopeProjectView view, BaseActivity activity) {
        super(view, activity);
        // The presenter gets this proxy as its view, reaching the real view and activity through
        // it.
        this.presenter = new ScopeProjectPresenter(this);
    }

    @Override
    public void uploadSignInfo(String companyId, String uid, String account, String attendanceId, String signId, String projectId, String geofenceId) {
        // When either check fails the upload is silently dropped; the view gets no result or
        // error.
        if (isActivityAlive() && isViewAlive()) {
            presenter.uploadSignInfo(companyId, uid, account, attendanceId, signId, projectId, geofenceId);
        }
    }

    @Override
    public void loadScopeProject(String geofenceId) {
        if (isActivityAlive() && isViewAlive()) {
            presenter.loadScopeProject(geofenceId);
        }
    }
}
