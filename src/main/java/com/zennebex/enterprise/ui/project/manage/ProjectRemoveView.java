/*
 * Notified once the delete request succeeds; no data is passed.
 */
package com.zennebex.enterprise.ui.project.manage;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface ProjectRemoveView extends PresenterView {

    void onProjectRemoved();

}
