/*
 * Declares the callback through which a loaded ProjectRealEntity reaches the screen.
 */
package com.zennebex.enterprise.ui.comm.projectreal;

import com.zennebex.enterprise.data.entity.ProjectRealEntity;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface ProjectRealView extends PresenterView {

    void showProjectReal(ProjectRealEntity entity);
}
