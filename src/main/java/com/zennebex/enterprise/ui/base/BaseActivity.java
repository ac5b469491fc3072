/*
 * Supplies the shared behaviour for presenter-backed activities. The PresenterView callbacks map
 * loading to one lazily built tip dialog and map messages to toasts. initView applies the colour
 * from getStatusBarColor to the activity that getStatusBarActivity returns, and subclasses can
 * override both hooks. The activity is registered on the default EventBus between onCreate and
 * onDestroy, so a LoginTimeOutEvent can send the user back to the login screen.
 */
package com.zennebex.enterprise.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.githang.statusbar.StatusBarCompat;
import com.zennebex.commlibrary.activity.ActivityManager;
import com.zennebex.commlibrary.base.AppBaseActivity;
import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.event.LoginTimeOutEvent;
import com.zennebex.enterprise.ui.start.LoginActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppBaseActivity implements PresenterView {

    /**
     * Set to the activity itself at construction, so anonymous listeners and subclasses can pass
     * it wherever a Context is needed.
     */
    protected Context context = this;

    /**
     * A single dialog slot shared by showLoading, hideLoading and both getters;
     * getLoadingDialogWithMessage swaps in a new instance.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public void showLoading() {
        // The isShowing checks make repeated showLoading or hideLoading calls harmless.
        if (!getLoadingDialog().isShowing()) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoading() {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(context, message);
    }


    @Override
    protected void initView() {
        super.initView();
        setStatusBarColor(getStatusBarColor());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy: without registration the subscriber below never
        // fires, and without the unregister the bus keeps holding the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler starts and finishes activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenLoginOut(LoginTimeOutEvent loginTimeOutEvent) {
        LogUtils.log("okhttp 接收登录过期");
        // Every registered activity receives this event, so the guards let only one of them act.
        // Nothing happens if a LoginActivity already exists. Otherwise only the top activity opens
        // login, finishes itself and then finishes all activities tracked by the manager.
        if (ActivityManager.getInstance().findActivity(LoginActivity.class) != null) {
            return;
        }

        if (this == ActivityManager.getInstance().getTopActivity()) {
            if (!(ActivityManager.getInstance().getTopActivity() instanceof LoginActivity)) {
                LoginActivity.start(this);
                finish();
                getActivityManager().finishAll();
            }
        }
    }


    public QMUITipDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog
                    .Builder(this)
                    .setIconType(1)
                    .create();
        }
        return loadingDialog;
    }

    /**
     * Dismisses any showing dialog and replaces the shared one with a new dialog carrying the
     * message, so later showLoading and hideLoading act on this new dialog.
     */
    public QMUITipDialog getLoadingDialogWithMessage(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new QMUITipDialog
                .Builder(this)
                .setIconType(1)
                .setTipWord(message)
                .create();
        return loadingDialog;
    }

    protected int getStatusBarColor() {
        // On API level 21 and below, one colour resource is returned. Above that, the status bar
        // is first switched to light mode, a side effect of calling this method, and a different
        // colour resource is returned.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            return getResources().getColor(2131099683);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            return getResources().getColor(2131099685);
        }
    }


    public void setStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(getStatusBarActivity(), color);
    }


    /**
     * Hook for subclasses whose status bar colour must be applied to a different activity.
     */
    protected Activity getStatusBarActivity() {
        return this;
    }

}
