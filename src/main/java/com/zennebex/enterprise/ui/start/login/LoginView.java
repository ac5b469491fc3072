/*
 * Adds to the base presenter view the single callback that receives the login response.
 */
package com.zennebex.enterprise.ui.start.login;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.LoginEntity;

public interface LoginView extends PresenterView {
    void onLoginSuccess(LoginEntity entity);
}
