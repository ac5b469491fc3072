/*
 * Notified after the add request succeeds, with no result data.
 */
package com.zennebex.enterprise.ui.project.manage;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface ProjectAddView extends PresenterView {

    void onProjectAdded();

}
