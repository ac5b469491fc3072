/*
 * View told when the server accepts the update.
 */
package com.zennebex.enterprise.ui.project.update;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface ProjectUpdateView extends PresenterView {

    void onUpdateSuccess();

}
