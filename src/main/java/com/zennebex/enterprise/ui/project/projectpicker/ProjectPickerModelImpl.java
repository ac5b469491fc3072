/*
 * Fetches the project list for the picker and hands it to the picker view through its presenter.
 * loadProjects builds a CallBack that turns the response into a list of ProjectEntity. If that is
 * needed, it puts the company first as an entry marked as a company. It then subscribes the call
 * through RxTransformers, using the activity's lifecycle. The showFinished flag picks the list
 * filter passed to the service.
 */
package com.zennebex.enterprise.ui.project.projectpicker;

import com.zennebex.commlibrary.base.presenter.BasePresenter;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.data.entity.ProjectListEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;

import java.util.ArrayList;
import java.util.List;

public class ProjectPickerModelImpl extends BasePresenter<ProjectPickerPresenter> implements ProjectPickerModel {


    public ProjectPickerModelImpl(ProjectPickerPresenter view) {
        super(view);
    }

    @Override
    public void loadProjects(final boolean showCompany,boolean showFinish) {
        // A detached presenter starts no request, so no callback can reach a gone view.
        if (isDetached()) {
            return;
        }
        CallBack<ProjectListEntity> callBack = new CallBack<ProjectListEntity>(view.getView()) {

                       @Override
                       protected void onSuccess(ProjectListEntity data) {
                           super.onSuccess(data);
                           List<ProjectEntity> projects = new ArrayList<>();
                           // A null response still delivers an empty list, so the view always
                           // receives an answer on success.
                           if (data == null) {
                               view.getView().showProjects(projects);
                               return;
                           }

                           // managerType 为 1 且需要时，把公司本身作为第一项加入列表
                           if (data.getManagerType() == 1 && showCompany) {
                               // The company entry reuses the project fields, with the company
                               // uuid stored as projectUuid, and setCompany(true) tells it apart
                               // from real projects.
                               ProjectEntity projectEntity = new ProjectEntity();
                               projectEntity.setProjectUuid(data.getCompanyUuid());
                               projectEntity.setProjectName(data.getCompanyName());
                               projectEntity.setProjectAddress(data.getCompanyAddress());
                               projectEntity.setCompany(true);
                               projects.add(projectEntity);
                           }
                           // Real projects always follow the optional company entry.
                           projects.addAll(data.getProjectList());
                           view.getView().showProjects(projects);
                       }
                   };
        // showFinish true passes a null filter; false passes the fixed value "2".
        RxTransformers.applySchedulersWithLifecycle(ApiFactory.getProjectService()
                .getProjectList(showFinish ? null : "2"), view.getActivity())
                .subscribe(callBack);
    }

}
