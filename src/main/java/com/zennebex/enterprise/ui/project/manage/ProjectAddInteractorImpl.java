/*
 * Posts a new entry through saveGroup and tells the screen once the call succeeds. Arguments go to
 * the service in the order received. The request is wrapped by RxTransformers with the presenter's
 * activity and is started by subscribe.
 */
package com.zennebex.enterprise.ui.project.manage;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.commlibrary.rxutil.RxTransformers;

public class ProjectAddInteractorImpl extends BasePresenter<ProjectAddPresenter>
        implements ProjectAddInteractor {

    public ProjectAddInteractorImpl( ProjectAddPresenter presenter ) {
        super(presenter);
    }

    @Override
    public void addProject( String projectUuid, String unitId, String unitName,
                            String address, String startDate, String endDate, String remark,
                            String constructorId, String supervisorId ) {
        // Returns without a request once isDetached() is true.
        if (isDetached()) return;

        CallBack<String> callBack = new CallBack<String>(view.getView()) {
            @Override
            protected void onSuccess( String s ) {
                super.onSuccess(s);
                // The server's string reply is not read; success alone triggers onProjectAdded.
                view.getView().onProjectAdded();
            }
        };

        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService()
                .saveGroup(
                        projectUuid,
                        unitId, unitName,
                        address, startDate, endDate,
                        remark, constructorId, supervisorId
                ), view.getActivity())
                .subscribe(callBack);
    }

}
