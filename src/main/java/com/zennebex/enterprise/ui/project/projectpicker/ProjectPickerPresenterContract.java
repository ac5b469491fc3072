package com.zennebex.enterprise.ui.project.projectpicker;

/**
 * Presenter-side call the picker screen uses to request projects.
 */
public interface ProjectPickerPresenterContract {
    void loadProjects(boolean showCompany,boolean showFinished);
}
