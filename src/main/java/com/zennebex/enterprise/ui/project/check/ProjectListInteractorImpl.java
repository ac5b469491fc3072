/*
 * Requests one page of the project list and passes the list to the screen. The callback's
 * onSuccess unwraps HttpListResponse. The request is wrapped by RxTransformers with the
 * presenter's activity and is started by subscribe.
 */
package com.zennebex.enterprise.ui.project.check;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.MyProjectListEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.enterprise.data.http.observer.HttpListResponse;
import com.zennebex.commlibrary.rxutil.RxTransformers;

public class ProjectListInteractorImpl
        extends BasePresenter<ProjectListPresenter> implements ProjectListInteractor {

    public ProjectListInteractorImpl( ProjectListPresenter presenter ) {
        super(presenter);
    }

    @Override
    public void loadList( int page, int pageSize ) {
        // No request is made once isDetached() reports true.
        if (isDetached()) return;

        CallBack<HttpListResponse<MyProjectListEntity>> callBack
                = new CallBack<HttpListResponse<MyProjectListEntity>>(view.getView()) {
            @Override
            protected void onSuccess( HttpListResponse<MyProjectListEntity> response ) {
                super.onSuccess(response);
                // A null response is shown as a null list, so the view has to accept null.
                view.getView().showProjectList(response == null ? null : response.getList());
            }
        };

        // The service gets page first, then pageSize.
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService()
                .getMyProjectList(page, pageSize), view.getActivity())
                .subscribe(callBack);
    }
}
