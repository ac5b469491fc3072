/*
 * Presenter for the project picker screen. It creates its own model and passes itself in, so
 * results come back through getView. loadProjects forwards the request to the model only while the
 * view is alive.
 */
package com.zennebex.enterprise.ui.project.projectpicker;

import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class ProjectPickerPresenter extends ActivityPresenter<ProjectPickerView, BaseActivity> implements ProjectPickerPresenterContract {

    private final ProjectPickerModel model;

    public ProjectPickerPresenter(ProjectPickerView view, BaseActivity act) {
        super(view, act);
        model = new ProjectPickerModelImpl(this);
    }

    @Override
    public void loadProjects(boolean showCompany, boolean showFinished) {
        if (!isViewAlive()) {
            return;
        }
        model.loadProjects(showCompany,showFinished);
    }

}
