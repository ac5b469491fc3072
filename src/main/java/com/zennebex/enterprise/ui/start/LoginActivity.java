/*
 * Collects an account and a password and passes them to LoginPresenterImpl, which reports success
 * through onLoginSuccess; that opens MainActivity and closes this screen. initData creates the
 * presenter, and initView wires up the views. The password visibility checkbox appears only while
 * the password field has focus, and both fields use InputWatcher logic to enable the submit
 * button. Any cached mobile number is filled in ahead of time. A privacy link opens the policy
 * page in WebViewActivity.
 */
package com.zennebex.enterprise.ui.start;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zennebex.commlibrary.util.SimpleTextWatcher;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginEntity;
import com.zennebex.enterprise.data.entity.UserEntity;
import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.enterprise.ui.comm.WebViewActivity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.start.login.LoginPresenter;
import com.zennebex.enterprise.ui.start.login.LoginPresenterImpl;
import com.zennebex.enterprise.ui.start.login.LoginView;
import com.zennebex.widgetlibrary.ClearEditText;

public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.et_account)
    ClearEditText etAccount;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ckb_pwd)
    CheckBox ckbPwd;
    @BindView(R.id.tv_private)
    TextView tvPrivate;

    private LoginPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new LoginPresenterImpl(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The checkbox starts hidden and shows only while etPwd has focus, so the visibility
        // toggle can be reached only when editing the password.
        ckbPwd.setVisibility(View.GONE);
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ckbPwd.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        // Each field gets its own watcher, but each watcher checks both fields, so typing in
        // either one re-evaluates the button.
        etAccount.addTextChangedListener(new InputWatcher());
        etPwd.addTextChangedListener(new InputWatcher());

        // This runs after the watchers are attached, so setting the saved number also runs the
        // button check.
        fillSavedAccount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @OnCheckedChanged(R.id.ckb_pwd)
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The visible-password variation shows the typed characters; switching back hides
            // them.
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        String pwd = etPwd.getText().toString();
        // Changing the input type can move the cursor, so it is put back at the end of any
        // existing text; empty text needs no selection.
        if (!StringUtils.isEmpty(pwd)) {
            etPwd.setSelection(pwd.length());
        }
    }

    @OnClick({R.id.btn_submit, R.id.tv_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitLogin();
                break;
            case R.id.tv_private:
                WebViewActivity.start(this, "示例隐私政策",
                        "https://static.example/other/privac_ypolicy.html");
                break;
        }
    }

    public void fillSavedAccount() {
        // The cached user or its account may be absent; either case leaves the fields empty.
        if (LoginCache.getLoginUser() == null) {
            return;
        }
        UserEntity ua = LoginCache.getLoginUser().getAccount();
        if (ua == null) {
            return;
        }
        String tel = ua.getMobile();
        if (!StringUtils.isEmpty(tel)) {
            etAccount.setText(tel);
            // With the account filled in, focus moves to the password field, which also shows the
            // visibility checkbox through the focus listener.
            etPwd.requestFocus();
        }
    }

    @Override
    public void onLoginSuccess(LoginEntity loginUser) {
        MainActivity.start(this);
        finish();
    }

    private void submitLogin() {
        String tel = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        // presenter is set in initData; this check skips the login if a click arrives before that.
        if (presenter != null) {
            presenter.login(tel, pwd);
        }
    }

    // Enables the submit button once account and password both have at least 6 characters
    private class InputWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            String tel = etAccount.getText().toString();
            String pwd = etPwd.getText().toString();
            // Example: account 12345678901 with password abc12 keeps the button disabled because
            // the password has 5 characters; typing one more character enables it.
            boolean submitEnable = !StringUtils.isEmpty(tel) && tel.length() >= 6
                    && !StringUtils.isEmpty(pwd) && pwd.length() >= 6;
            btnSubmit.setEnabled(submitEnable);
        }
    }
}
