/*
 * Saves a distance scope with the seven identifiers from the sign screen and fetches a single
 * scope project by geofence id, both through the attendance scope service. Its view is a
 * ScopeProjectProxy, which supplies the ScopeProjectView for results and the activity for the
 * transformer. Both methods skip the request when detached.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

public class ScopeProjectPresenter extends BasePresenter<ScopeProjectProxy> implements ScopeProjectPresenterApi {

    public ScopeProjectPresenter(ScopeProjectProxy view) {
        super(view);
    }

    @Override
    public void uploadSignInfo(String companyId, String uid, String account, String attendanceId, String signId, String projectId, String geofenceId) {
        if (isDetached()) {
            return;
        }
        CallBack<String> callBack = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess(String o) {
                super.onSuccess(o);

                // Unlike project removal, the server's String reply is passed to the view as the
                // sign result.
                view.getView().showSignResult(o);
            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getAttendanceScopeService().saveDistanceScope(companyId, uid, account, attendanceId, signId, projectId, geofenceId), view.getActivity()).subscribe(callBack);
    }

    @Override
    public void loadScopeProject(String geofenceId) {
        if (isDetached()) {
            return;
        }
        CallBack<ScopeProjectEntity> callBack = new CallBack<ScopeProjectEntity>(view.getView()) {
            @Override
            protected void onSuccess(ScopeProjectEntity scopeProjectEntity) {
                super.onSuccess(scopeProjectEntity);
                view.getView().showScopeProject(scopeProjectEntity);
            }
        };
        // The geofence id is used as the scope uuid for this lookup.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getAttendanceScopeService().getAttScopeByUuid(geofenceId), view.getActivity()).subscribe(callBack);
    }
}
