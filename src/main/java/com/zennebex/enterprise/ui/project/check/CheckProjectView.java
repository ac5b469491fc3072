/*
 * Lets the check interactor show the project entity it just saved.
 */
package com.zennebex.enterprise.ui.project.check;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.ProjectEntity;

public interface CheckProjectView extends PresenterView {

    void showCheckedProject( ProjectEntity entity );

}
