/*
 * Presenter view with a pair of calls to show and to hide a submission-in-progress state.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface AuthSubmitView extends PresenterView {

    void showSubmitting();

    void hideSubmitting();
}
