package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface AuthSuccessView extends PresenterView {

    /**
     * Called once authentication has succeeded, with the server's answer.
     */
    void showSuccess(String name);
}
