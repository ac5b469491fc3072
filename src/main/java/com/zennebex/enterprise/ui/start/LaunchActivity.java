/*
 * Decides which screen follows the splash image. Until the privacy policy is accepted, it shows
 * PrivacyDialogFragment with this activity as the listener for the agree, disagree and policy-link
 * callbacks. Acceptance is stored in PrivacyCache. After that, and on any later launch where
 * acceptance is already stored, a Timer delays navigateNext, which picks the guide, login or main
 * screen from the cached login data and finishes this activity. Disagreeing shows a prompt that
 * cannot be cancelled: its negative button exits the app and its positive button reopens the
 * privacy dialog.
 */
package com.zennebex.enterprise.ui.start;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.zennebex.commlibrary.activity.ActivityManager;
import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.cache.PrivacyCache;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.enterprise.ui.comm.WebViewActivity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends BaseActivity implements PrivacyDialogFragment.AgreementListener {
    @BindView(R.id.img_bg)
    ImageView imgBg;

    private Timer navigationTimer;

    @Override
    public void onPolicyClick() {
        WebViewActivity.start(this, "示例隐私政策",
                "https://static.example/other/privac_ypolicy.html");
    }

    // Guide for first use, login without a token, otherwise straight to the main screen
    private void navigateNext() {
        // Example: a cached user with a mobile number but an empty token goes to LoginActivity; a
        // missing user, account or mobile goes to GuideActivity even if a token exists.
        LoginUserEntity loginUser = LoginCache.getLoginUser();
        String token = LoginCache.getToken();
        if (loginUser == null || loginUser.getAccount() == null
                || StringUtils.isEmpty(loginUser.getAccount().getMobile())) {
            startActivity(new Intent(this, GuideActivity.class));
        } else if (StringUtils.isEmpty(token)) {
            LoginActivity.start(this);
        } else {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void onDisagree() {
        new MaterialAlertDialogBuilder(this)
                .setTitle("您需要同意隐私政策才能继续使用本软件")
                .setMessage("若您不同意本隐私政权策，很遗憾我们将无法为您提供服务。")
                .setCancelable(false)
                .setNegativeButton("仍不同意", (dialog, which) -> onDeclineClicked(dialog, which))
                .setPositiveButton("查看协议", (dialog, which) -> onViewPolicyClicked(dialog, which))
                .create()
                .show();
    }

    @Override
    public void onAgree() {
        PrivacyCache.INSTANCE.setPrivacyChecked(true);
        // Navigation waits 500 ms after agreeing, shorter than the 1500 ms splash delay used when
        // the policy was accepted on an earlier launch.
        scheduleNavigation(500);
    }

    @Override
    protected void initView() {
        super.initView();
        ImageLoader.load(this, R.mipmap.start_bg, imgBg);
        // The stored flag decides whether the privacy dialog appears; once onAgree sets it, later
        // launches go straight to the timed navigation.
        if (PrivacyCache.INSTANCE.getPrivacyChecked()) {
            scheduleNavigation(1500);
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending timer keeps navigateNext from running after the activity is
        // destroyed.
        if (navigationTimer != null) {
            navigationTimer.cancel();
        }
        super.onDestroy();
    }

    private void showPrivacyDialog() {
        PrivacyDialogFragment dialog = new PrivacyDialogFragment();
        // Because the dialog is not cancelable, back or an outside touch cannot dismiss it.
        dialog.setCancelable(false);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "privacy");
    }

    private void scheduleNavigation(long delay) {
        final Timer timer = new Timer();
        // Only the most recent timer is kept for onDestroy to cancel.
        navigationTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task cancels its own timer so the Timer's background thread ends after this
                // single run; navigateNext therefore runs on that thread, not on the main thread.
                timer.cancel();
                navigateNext();
            }
        }, delay);
    }

    private void onDeclineClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Exits the app through ActivityManager rather than only finishing this activity.
        ActivityManager.getInstance().exitApp(this);
    }

    private void onViewPolicyClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        showPrivacyDialog();
    }
}
