/*
 * Covers app start: the launch screen shows a privacy dialog until consent is saved, then after a
 * delay routes to the guide, login or main screen based on the stored account and token. Login is
 * checked against form rules first and the backend second, and the main screen is tested for tab
 * switching, its bottom sheet, session expiry and exit on a double back press. setUp starts
 * TestBackend and clears LoginCache, so each test begins logged out; tests that depend on the
 * consent flag set PrivacyCache themselves. Because the splash routes from a real-time
 * java.util.Timer, next sleeps for real before draining the main thread.
 */
package com.zennebex.enterprise.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.cache.PrivacyCache;
import com.zennebex.enterprise.data.entity.UserEntity;
import com.zennebex.enterprise.ui.attendance.AttendanceFragment;
import com.zennebex.enterprise.ui.index.IndexFragment;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.my.MyFragment;
import com.zennebex.enterprise.ui.start.GuideActivity;
import com.zennebex.enterprise.ui.start.LaunchActivity;
import com.zennebex.enterprise.ui.start.LoginActivity;
import com.zennebex.enterprise.ui.worker.WorkerManageFragment;
import com.zennebex.enterprise.ui.workspace.WorkspaceBottomSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start flow: splash and privacy consent, routing, login, and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.clearActivities();
        // Every test starts with no stored account or token.
        LoginCache.clear();
    }

    /** Lets the splash's java.util.Timer fire (real time), then returns the activity it started. */
    private static Intent next(Activity activity, long millis) throws InterruptedException {
        // The timer fires on its own thread in real time, so sleeping is needed; idleUntil with an
        // always-true condition then flushes the main-thread work the timer queued.
        Thread.sleep(millis);
        TestBackend.idleUntil(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns null when no fragment tagged "privacy" is attached.
     */
    private static Fragment privacyDialog(FragmentActivity activity) {
        TestBackend.idleUntil(() -> true);
        return activity.getSupportFragmentManager().findFragmentByTag("privacy");
    }

    @Test
    public void firstRunAsksConsentAndLaterRunsSkipIt() throws Exception {
        // Clears the stored consent so this run behaves as a first launch.
        PrivacyCache.INSTANCE.setPrivacyChecked(false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Fragment dialog = privacyDialog(launch);
        assertNotNull(dialog);

        // disagree: a second dialog, whose "view policy" shows the consent dialog again
        TestBackend.click(dialog.requireView().findViewById(R.id.btnNot));
        TestBackend.idleUntil(() -> true);
        // Disagreeing opens an AlertDialog; its positive button brings the consent dialog back.
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog = privacyDialog(launch);
        assertNotNull(dialog);

        TestBackend.click(dialog.requireView().findViewById(R.id.btnAgree));
        // Consent is stored as soon as agree is clicked, before routing.
        assertTrue(PrivacyCache.INSTANCE.getPrivacyChecked());
        // After consent a 900 ms wait is enough to reach the guide; route() waits 1900 ms when
        // consent was already stored.
        assertEquals(GuideActivity.class.getName(), next(launch, 900).getComponent().getClassName());

        LaunchActivity later = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With consent stored, a second launch attaches no privacy dialog.
        assertNull(privacyDialog(later));
    }

    @Test
    public void splashRoutesByStoredAccountAndToken() throws Exception {
        PrivacyCache.INSTANCE.setPrivacyChecked(true);
        // With no account stored, launch goes to the guide, and the guide's button goes on to
        // login.
        assertEquals(GuideActivity.class.getName(), route());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TestBackend.click(guide.findViewById(R.id.btn_submit));
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // An account with no token routes to login; adding any token routes to main.
        LoginCache.updateAccount(new com.google.gson.Gson().fromJson("{\"uuid\":\"account-1\",\"mobile\":\"13800138000\"}", UserEntity.class));
        assertEquals(LoginActivity.class.getName(), route());
        LoginCache.setToken("some-token");
        assertEquals(MainActivity.class.getName(), route());
    }

    private static String route() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        return next(launch, 1900).getComponent().getClassName();
    }

    @Test
    public void loginChecksFormThenServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.et_account);
        EditText password = login.findViewById(R.id.et_pwd);

        TestBackend.click(login.findViewById(R.id.btn_submit));
        // An empty form is refused before anything else is checked.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // A seven-digit number fails the format check, and no token is stored.
        account.setText("1380013");
        password.setText("123456");
        TestBackend.click(login.findViewById(R.id.btn_submit));
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", LoginCache.getToken());

        // A valid number with a wrong password reaches the backend, so the error toast arrives
        // later and is awaited.
        account.setText("13800138000");
        password.setText("654321");
        TestBackend.click(login.findViewById(R.id.btn_submit));
        TestBackend.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        // The right password stores a token and opens the main screen.
        password.setText("123456");
        TestBackend.click(login.findViewById(R.id.btn_submit));
        TestBackend.idleUntil(() -> !LoginCache.getToken().isEmpty());
        assertFalse(LoginCache.getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenTabsSheetBackAndSessionExpiry() {
        TestBackend.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is the one shown first.
        assertShown(main, IndexFragment.class);
        TestBackend.click(main.findViewById(R.id.navItemWorker));
        assertShown(main, WorkerManageFragment.class);
        TestBackend.click(main.findViewById(R.id.navItemAttendance));
        assertShown(main, AttendanceFragment.class);
        TestBackend.click(main.findViewById(R.id.navItemHome));
        assertShown(main, IndexFragment.class);

        // The add-worker item opens a bottom-sheet fragment, not a tab.
        TestBackend.click(main.findViewById(R.id.navItemAddWorker));
        TestBackend.idleUntil(() -> true);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WorkspaceBottomSheet));

        // an expired session (the stand-in answers -99 to an unknown token) returns to login
        LoginCache.setToken("expired-token");
        // Opening the My tab triggers a request with the unknown token; the main screen then
        // finishes and starts login.
        TestBackend.click(main.findViewById(R.id.navItemMy));
        assertShown(main, MyFragment.class);
        TestBackend.idleUntil(() -> main.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() {
        TestBackend.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same event is sent twice with no delay between; the first press only shows the toast
        // and the second finishes the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /**
     * Looks for a non-hidden fragment in the content frame; if several qualify, the last in the
     * manager's list wins.
     */
    private static void assertShown(FragmentActivity activity, Class<?> type) {
        TestBackend.idleUntil(() -> true);
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.layoutContentFrameLayout && !f.isHidden()) shown = f;
        }
        assertNotNull(shown);
        assertEquals(type, shown.getClass());
    }
}
