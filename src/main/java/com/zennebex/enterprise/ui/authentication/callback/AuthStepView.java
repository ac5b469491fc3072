/*
 * Declares a presenter view that can display a plain text message to the user.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface AuthStepView extends PresenterView {

    void showMessage(String message);
}
