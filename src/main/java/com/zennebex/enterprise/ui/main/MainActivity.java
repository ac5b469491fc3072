/*
 * Main screen that hosts the tab bar and reacts to its events. initView sets up BLE, sizes the
 * status bar placeholder and hands the content frame to NavigationFragment.setup with this
 * activity as listener. It then requests phone and Wi-Fi state permissions. initData starts a
 * message count load whose result is broadcast over EventBus for the tab bar. Selecting a tab
 * switches the status bar colour, reselecting it may refresh the tab, and back must be pressed
 * twice within two seconds to exit.
 */
package com.zennebex.enterprise.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.zennebex.commlibrary.util.DimenUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.MyInfoEntity;
import com.zennebex.enterprise.event.OnMessageCountEvent;
import com.zennebex.enterprise.callback.Refreshable;
import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.enterprise.ui.my.MyFragment;
import com.zennebex.enterprise.ui.my.info.MyInfoPresenter;
import com.zennebex.enterprise.ui.my.info.MyInfoPresenterImpl;
import com.zennebex.enterprise.ui.my.info.MyInfoView;
import com.zennebex.widgetlibrary.NavigationButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements NavigationFragment.NavigationListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.layoutContentFrameLayout)
    FrameLayout flyContent;
    @BindView(R.id.viewState)
    View viewState;

    NavigationFragment navigationFragment;

    /**
     * Millisecond timestamps of the last tab reselect and the last back press; 0 means none has
     * happened yet.
     */
    private long lastFragmentClickTime = 0;
    private long lastBackPressTime = 0;

    private void requestPermissions() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // The result comes back through onRequestPermissionsResult to the empty granted and
            // denied callbacks.
            EasyPermissions.requestPermissions(this, "APP需要读取手机识别码，请您授权。", 0, perms);
        }
    }

    private void initBle() {
        // Wrapped so that a BLE setup failure is only printed and does not stop the screen from
        // starting.
        try {
            BleManager.getInstance().init(getApplication());
            // Writes are split at 20, and each operation times out after 5000 ms.
            BleManager.getInstance().enableLog(true).setSplitWriteNum(20).setOperateTimeout(5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void onTabSelected(NavigationButton newTab) {
        if (newTab == null) return;
        Fragment fragment = newTab.getFragment();
        if (fragment != null && fragment instanceof MyFragment) {
            // Only the MyFragment tab gets this fixed dark colour; every other tab goes back to
            // the colour from getStatusBarColor.
            setStatusBarColor(Color.parseColor("#263035"));
        } else {
            setStatusBarColor(getStatusBarColor());
        }
    }

    @Override
    public void onTabReselected(NavigationButton oldTab) {
        Fragment fragment = oldTab.getFragment();
        if (fragment != null
                && fragment instanceof Refreshable) {
            // All tabs share one timestamp. For example, reselects at 10000, 10600 and 12000 ms
            // refresh on the first two (first ever, then 600 ms apart) but not the third, which
            // comes 1400 ms after the previous one.
            long now = System.currentTimeMillis();
            // Refresh on the first reselect or on a quick repeated tap
            if (lastFragmentClickTime == 0
                    || now - lastFragmentClickTime <= 1000) {
                ((Refreshable) fragment).refresh();
            }
            lastFragmentClickTime = now;
        }
    }

    private MyInfoPresenter myInfoPresenter;

    @Override
    protected void initData() {
        super.initData();
        // Only showMessageCount does anything; the loading and message callbacks are empty, so
        // this load shows nothing on this screen itself.
        myInfoPresenter = new MyInfoPresenterImpl(new MyInfoView() {
            @Override
            public void showMyInfo(MyInfoEntity entity) {
            }

            @Override
            public void showMessageCount(Integer count) {
                // NavigationFragment subscribes to this event and shows the count as a dot on the
                // My tab.
                EventBus.getDefault().post(new OnMessageCountEvent(count));
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void showMessage(String message) {

            }

            @Override
            public void hideLoading() {

            }
        }, this);
        myInfoPresenter.loadMessageCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        initBle();
        setStatusBarColor(getResources().getColor(R.color.main_bg_deep));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DimenUtils.getStatusBarHeight(this));
            viewState.setLayoutParams(params);
        }

        FragmentManager manager = getSupportFragmentManager();
        navigationFragment
                = (NavigationFragment) manager.findFragmentById(R.id.layoutNavigationFragment);
        // setup clears other fragments and selects the Home tab at once, so the fragment must
        // already be found.
        navigationFragment.setup(this, manager, R.id.layoutContentFrameLayout, this);

        requestPermissions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drop saved fragment state so the tabs are rebuilt from scratch
        if (savedInstanceState != null) {
            // This has to happen before super.onCreate, which is where saved fragments would be
            // restored.
            savedInstanceState.remove("android:support:fragments");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long now = System.currentTimeMillis();
            // Example: a press at 10000 ms with none before shows the toast and records 10000. A
            // press at 11500 ms is within 2000 ms and exits, while one at 13000 ms would show the
            // toast again.
            if (now - lastBackPressTime > 2000) {
                ToastUtils.show(MainActivity.this, "再按一次返回键退出");
                lastBackPressTime = now;
                return true;
            }

            // Removes this activity from the manager before finishing it, then finishes every
            // remaining tracked activity.
            getActivityManager().remove(this);
            finish();

            getActivityManager().finishAll();
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.main_bg_deep);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
