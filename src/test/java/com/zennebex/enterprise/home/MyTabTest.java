/*
 * Covers the My tab of MainActivity with three seeded accounts, each logged in by its own test.
 * The first test checks the user info, the unread count and the nav badge, then that each entry
 * starts its screen. The second adds read messages straight into the backend table so the message
 * list pages. It then marks all messages read and expects the badge and count to clear and the
 * list to reload. The third removes an account through RemoveAccountActivity and checks that the
 * session is cleared, the login screen follows, and the server now refuses the old credentials.
 */
package com.zennebex.enterprise.home;

import static com.zennebex.enterprise.home.Home.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import com.zennebex.commlibrary.error.ServerException;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.company.CompanyListActivity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.message.MessageListActivity;
import com.zennebex.enterprise.ui.my.account.RemoveAccountActivity;
import com.zennebex.enterprise.ui.project.ProjectListActivity;
import com.zennebex.enterprise.ui.sign.FaceSignInActivity;
import com.zennebex.enterprise.ui.sign.setting.FaceScopeActivity;
import com.zennebex.enterprise.ui.start.LoginActivity;
import com.zennebex.enterprise.util.encrypt.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My tab, the message list and account removal, each reached from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** MainActivity with the My tab selected, once my info has shown. */
    private static MainActivity myTab() {
        // Switches to the My tab and waits for the username, so callers see the loaded info.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.click(main.findViewById(R.id.navItemMy));
        TestBackend.idleUntil(() -> !text(main, R.id.txt_username).isEmpty());
        return main;
    }

    private static View badge(Activity main) {
        return main.findViewById(R.id.navItemMy).findViewById(R.id.nav_tv_dot);
    }

    @Test
    public void myTabShowsInfoAndUnreadCountAndOpensItsScreens() {
        loginAs("13800138000");
        MainActivity main = myTab();
        assertEquals("张三", text(main, R.id.txt_username));
        assertEquals("13800138000", text(main, R.id.txt_phone));
        assertEquals("当前版本 1.0", text(main, R.id.txt_version));
        // The unread count shows later than the username, so it is awaited separately; this
        // account's seed gives two unread messages.
        TestBackend.idleUntil(() -> main.findViewById(R.id.tv_message_count).isShown());
        assertEquals("2", text(main, R.id.tv_message_count));
        assertEquals("2", ((android.widget.TextView) badge(main)).getText().toString());

        Object[][] entries = {{R.id.ly_message, MessageListActivity.class}, {R.id.rl_my_project, ProjectListActivity.class},
                {R.id.rl_face_attendance, FaceSignInActivity.class}, {R.id.rl_face_scope, FaceScopeActivity.class},
                {R.id.rl_company, CompanyListActivity.class}, {R.id.ly_cancellation, RemoveAccountActivity.class}};
        // Each click must start the paired activity; getNextStartedActivity takes the intent, so
        // each click is checked on its own.
        for (Object[] entry : entries) {
            TestBackend.click(main.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void markingAllMessagesReadClearsCountAndBadge() {
        loginAs("13800138002");
        MainActivity main = myTab();
        TestBackend.idleUntil(() -> main.findViewById(R.id.tv_message_count).isShown() && badge(main).isShown());
        // Locking the backend's data keeps the table from being read in the middle of a change
        // while the rows are added.
        synchronized (TestBackend.server.data()) { // 15 read messages more: 17 in all, two pages of 15
            // The account's first message serves as a template; each added row is its own deep
            // copy, so the rows share no object.
            JsonObject first = TestBackend.server.find("messages", "accountUuid", "account-3");
            for (int i = 0; i < 15; i++) {
                JsonObject read = first.deepCopy();
                read.addProperty("markRead", 0);
                TestBackend.server.table("messages").add(read);
            }
        }
        TestBackend.click(main.findViewById(R.id.ly_message));
        MessageListActivity messages = next(main, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 15 rows, while the label already shows the total.
        TestBackend.idleUntil(() -> rows.getData().size() == 15);
        assertEquals("全部通知:17条", text(messages, R.id.tv_count));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000); // the load-more row shows: the next page loads
        TestBackend.idleUntil(() -> rows.getData().size() == 17);
        assertEquals(17, rows.getData().size());
        assertEquals("全部通知:17条", text(messages, R.id.tv_count));

        // Marking all read clears the badge on MainActivity too, which is still alive behind the
        // list.
        clickText(messages.getWindow().getDecorView(), "全部已读");
        TestBackend.idleUntil(() -> !badge(main).isShown());
        assertFalse(badge(main).isShown());
        // The count view is removed from the layout, not just hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_message_count).getVisibility());
        TestBackend.idleUntil(() -> rows.getData().size() == 15);
        assertEquals(15, rows.getData().size()); // reloaded from the first page
    }

    @Test
    public void removedAccountIsLoggedOutAndRefusedByTheServer() {
        loginAs("13800138001");
        MainActivity main = myTab();
        TestBackend.click(main.findViewById(R.id.ly_cancellation));
        RemoveAccountActivity remove = next(main, RemoveAccountActivity.class);
        // btnSure asks for confirmation; once confirmed, the account is removed and the "remove"
        // fragment appears.
        TestBackend.click(remove.findViewById(R.id.btnSure));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestBackend.idleUntil(() -> remove.getSupportFragmentManager().findFragmentByTag("remove") != null);
        // The stored login user is already cleared by the time the fragment shows.
        assertNull(LoginCache.getLoginUser());

        // Agreeing opens LoginActivity and finishes the removal screen.
        TestBackend.click(remove.getSupportFragmentManager().findFragmentByTag("remove").requireView()
                .findViewById(R.id.btnAgree));
        assertEquals(LoginActivity.class.getName(), shadowOf(remove).getNextStartedActivity().getComponent().getClassName());
        assertTrue(remove.isFinishing());
        // Logging in again with the same password fails with a ServerException that carries the
        // server's message.
        ServerException refused = assertThrows(ServerException.class, () -> ApiFactory.getAccountService()
                .login("13800138001", EncryptUtils.encrypt("123456")).blockingFirst());
        assertEquals("账号或密码错误", refused.getMessage());
    }
}
