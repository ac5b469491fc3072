/*
 * Declares the one call that loads projects for the project picker.
 */
package com.zennebex.enterprise.ui.project.projectpicker;

public interface ProjectPickerModel {
    void loadProjects(boolean showCompany,boolean showFinished);
}
