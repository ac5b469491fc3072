package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface AuthSuccessView extends PresenterView {

    /**
     * Receives the name to display once authentication has succeeded.
     */
    void showSuccess(String name);
}
