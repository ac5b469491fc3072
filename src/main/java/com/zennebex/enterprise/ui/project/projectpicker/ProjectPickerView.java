package com.zennebex.enterprise.ui.project.projectpicker;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.ProjectEntity;

import java.util.List;

/**
 * Receives the picker's project list, with the company entry first when one was added.
 */
public interface ProjectPickerView extends PresenterView {
    void showProjects(List<ProjectEntity> data);
}
