/*
 * Runs the two project-list requests against the attendance scope service: deleting a distance
 * scope by project id and fetching the scope project list for a geofence. The presenter's view is
 * a ProjectListProxy, from which it takes both the ProjectListView for callbacks and the activity
 * handed to the scheduler transformer. Each method returns early when detached, and on success
 * hands the result to the view.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

import java.util.List;

public class ProjectListPresenter extends BasePresenter<ProjectListProxy> implements ProjectListPresenterApi {

    public ProjectListPresenter(ProjectListProxy view) {
        super(view);
    }

    @Override
    public void removeProject(String projectId) {
        // No request is made once the presenter is detached.
        if (isDetached()) {
            return;
        }
        CallBack<String> callBack = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess(String o) {
                super.onSuccess(o);

                // The server's String reply is not passed on; the view is only told that removal
                // finished.
                view.getView().onProjectRemoved();
            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getAttendanceScopeService().deleteDistanceScope(projectId), view.getActivity()).subscribe(callBack);
    }

    @Override
    public void loadProjects(String geofenceId) {
        if (isDetached()) {
            return;
        }
        CallBack<List<ScopeProjectEntity>> callBack = new CallBack<List<ScopeProjectEntity>>(view.getView()) {
            @Override
            protected void onSuccess(List<ScopeProjectEntity> scopeProjectEntities) {
                super.onSuccess(scopeProjectEntities);

                view.getView().showProjects(scopeProjectEntities);
            }
        };
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getAttendanceScopeService().getAttScopeList(geofenceId), view.getActivity()).subscribe(callBack);
    }
}
