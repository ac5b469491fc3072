/*
 * Checks the home tab of MainActivity for the account logged in before each test. The first test
 * reads the dashboard URL and page and the header counts. It then switches to project-2 through
 * CheckProjectActivity while subscribed to OnIndexProjectChangeEvent, and checks that each
 * shortcut starts its screen for the new project. The second test stores a company entry as the
 * chosen index project. It checks that the project block hides and that shortcuts ask for a
 * project instead of starting anything.
 */
package com.zennebex.enterprise.home;

import static com.zennebex.enterprise.home.Home.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.H5Urls;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnIndexProjectChangeEvent;
import com.zennebex.enterprise.ui.attendance.IndexAttendanceListActivity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.project.CheckProjectActivity;
import com.zennebex.enterprise.ui.project.GroupSettingActivity;
import com.zennebex.enterprise.ui.project.ProjectListActivity;
import com.zennebex.enterprise.ui.worker.WorkListIsRealActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home tab: the H5 dashboard, the header counts, the project switcher and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Project names from each OnIndexProjectChangeEvent received while this object is registered;
     * JUnit makes a new instance per test, so the list starts empty.
     */
    private final List<String> reloads = new ArrayList<>();

    @Before
    public void setUp() {
        // Logs in and clears leftover screens and EventBus subscribers before each test.
        loginAs("13800138000");
    }

    @Subscribe
    public void onReload(OnIndexProjectChangeEvent event) {
        reloads.add(event.getProjectName());
    }

    /** MainActivity on the home tab, once the header shows what the condition waits for. */
    private static MainActivity main(java.util.function.Predicate<MainActivity> shown) {
        // Waits on the caller's condition, so the header has loaded before any assertion runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(() -> shown.test(main));
        return main;
    }

    @Test
    public void dashboardCountsAndProjectSwitch() {
        MainActivity main = main(m -> "2".equals(text(m, R.id.txt_group_number)));
        WebView web = main.findViewById(R.id.wv_index);
        assertEquals(H5Urls.buildH5Url(true, "account-1", "project-1"), shadowOf(web).getLastLoadedUrl());
        // Fetches the loaded page from the test backend to check the values it renders.
        String html = TestBackend.get(shadowOf(web).getLastLoadedUrl());
        assertTrue(html, html.contains("<h1>Riverside Office Tower</h1>") && html.contains("<li>班组: 2</li>")
                && html.contains("<li>未实名人员: 1</li>") && html.contains("<li>今日离场: 1</li>"));
        assertEquals("Riverside Office Tower", text(main, R.id.tv_project_name));
        assertEquals("Zennebex Construction Co.", text(main, R.id.tv_unit_name));
        assertEquals("1 Riverside Road", text(main, R.id.tv_unit_address));
        // seed: group-1/2; on site worker-1, worker-2 real-name, worker-3 not; today worker-2 signed out
        assertEquals("2", text(main, R.id.txt_group_number));
        assertEquals("2", text(main, R.id.txt_real_number));
        assertEquals("1", text(main, R.id.txt_no_real_number));
        assertEquals("2", text(main, R.id.txt_sign_in_number));
        assertEquals("1", text(main, R.id.txt_sign_out_number));

        TestBackend.click(main.findViewById(R.id.tv_project_name));
        CheckProjectActivity picker = next(main, CheckProjectActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Finds project-2's adapter position instead of assuming which row it is on.
        int row = 0;
        while (!"project-2".equals(((ProjectEntity) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                list.getAdapter()).getItem(row)).getProjectUuid())) row++;
        // Registered only around the pick, so only events from the switch are recorded; the
        // finally block unregisters even if the wait fails.
        EventBus.getDefault().register(this);
        try {
            clickRow(list, row, 0);
            // A group count of 1 means the header has reloaded for project-2.
            TestBackend.idleUntil(() -> "1".equals(text(main, R.id.txt_group_number)));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The pick closes the picker and is saved as the login user's index project.
        assertTrue(picker.isFinishing());
        assertEquals("project-2", LoginCache.getLoginUser().getCheckIndexProject().getProjectUuid());
        assertEquals("Harbour Depot", text(main, R.id.tv_project_name));
        // the tool bar and the header each repost the pick, and the header's reload posts it once more
        assertEquals(java.util.Arrays.asList("Harbour Depot", "Harbour Depot", "Harbour Depot"), reloads);
        assertEquals(H5Urls.buildH5Url(true, "account-1", "project-2"), shadowOf(web).getLastLoadedUrl());

        // Each pair is a header shortcut id and the activity that its click must start.
        Object[][] shortcuts = {{R.id.ly_project_number, ProjectListActivity.class},
                {R.id.ly_group_setting, GroupSettingActivity.class}, {R.id.ly_no_real_number, WorkListIsRealActivity.class},
                {R.id.ly_sign_in, IndexAttendanceListActivity.class}, {R.id.ly_sign_out, IndexAttendanceListActivity.class},
                {R.id.ly_real_list, WorkListIsRealActivity.class}};
        // Keeps the last started intent after the loop, the one from the real-name list shortcut,
        // to check that it carries the switched project.
        Intent opened = null;
        for (Object[] shortcut : shortcuts) {
            TestBackend.click(main.findViewById((Integer) shortcut[0]));
            opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) shortcut[1]).getName(), opened.getComponent().getClassName());
        }
        assertEquals("project-2", opened.getStringExtra("PARAM_PROJECT_UUID"));
    }

    @Test
    public void companyPageLoadsWithoutProjectAndShortcutsAskForOne() {
        // A company entry, not a project, is saved as the chosen index project before MainActivity
        // starts.
        LoginUserEntity user = LoginCache.getLoginUser();
        ProjectEntity company = new ProjectEntity();
        company.setProjectUuid("company-1");
        company.setProjectName("Zennebex Construction Co.");
        company.setCompany(true);
        user.setCheckIndexProject(company);
        LoginCache.saveLoginUser(user);

        MainActivity main = main(m -> m.findViewById(R.id.ly_project_msg).getVisibility() == View.GONE);
        // For a company, the dashboard URL is built with no project uuid.
        assertEquals(H5Urls.buildH5Url(true, "account-1", ""),
                shadowOf((WebView) main.findViewById(R.id.wv_index)).getLastLoadedUrl());
        assertEquals(View.GONE, main.findViewById(R.id.ly_project_msg).getVisibility());
        // With no project chosen, the shortcut shows a prompt dialog and starts no screen.
        TestBackend.click(main.findViewById(R.id.ly_sign_in));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先切换到项目"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
