/*
 * View contract for the project check: PresenterView's loading and messages, plus showing the
 * checked project.
 */
package com.zennebex.enterprise.ui.project.check2;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.ProjectEntity;

public interface ProjectCheckView extends PresenterView {

    void showProject(ProjectEntity projectEntity);

}
