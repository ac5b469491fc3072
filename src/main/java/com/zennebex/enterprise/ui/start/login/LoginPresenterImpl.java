/*
 * Checks login input on the screen side and only forwards input that passes every check to the
 * model. The checks run in a fixed order and stop at the first failure, which is shown as a
 * message. For example, a well-formed phone number with a five-character password passes the first
 * three checks and stops at the length check.
 */
package com.zennebex.enterprise.ui.start.login;

import android.text.TextUtils;

import com.zennebex.commlibrary.base.AppBaseActivity;
import com.zennebex.commlibrary.base.presenter.ActivityPresenter;
import com.zennebex.commlibrary.util.StringUtils;

public class LoginPresenterImpl extends ActivityPresenter<LoginView, AppBaseActivity> implements LoginPresenter {

    /**
     * This field initializer runs after the super constructor returns, so the model receives a
     * presenter whose view and activity are already set.
     */
    private final LoginModel model = new LoginModelImpl(this);

    public LoginPresenterImpl(LoginView view, AppBaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void login(String phoneNumber, String password) {
        if (!isViewAlive()) {
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            getView().showMessage("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            getView().showMessage("请输入登录密码");
            return;
        }
        if (!StringUtils.isPhoneNumber(phoneNumber)) {
            getView().showMessage("手机号码格式错误");
            return;
        }
        // The length is counted in Java chars, so six characters is the minimum accepted.
        if (password.length() < 6) {
            getView().showMessage("登录密码最少为6位");
            return;
        }
        model.login(phoneNumber, password);
    }
}
