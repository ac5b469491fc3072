/*
 * Robolectric tests that drive the project, group and work type screens through their lists, top
 * bar buttons and pickers, and check what TestBackend serves and what LoginCache keeps. Screens
 * open through open(), which keeps each controller for tearDown, and next() follows the intent an
 * activity started last into the screen it names. The list helpers scroll each position of the
 * recycler_view list into view, wait for its holder, and start over when a reload drops a row
 * mid-read. Pickers hand back their choice through LoginCache, through an EventBus event that
 * Asker records, or through an activity result.
 */
package com.zennebex.enterprise.project;

import static com.zennebex.enterprise.TestBackend.click;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.H5Urls;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnGroupCheckEvent;
import com.zennebex.enterprise.event.OnProjectJobChangeEvent;
import com.zennebex.enterprise.ui.comm.CheckCompanyListActivity;
import com.zennebex.enterprise.ui.comm.CheckGroupListActivity;
import com.zennebex.enterprise.ui.comm.CheckProjectJobListActivity;
import com.zennebex.enterprise.ui.comm.CheckWorkTypeListActivity;
import com.zennebex.enterprise.ui.comm.CommonSearchListActivity;
import com.zennebex.enterprise.ui.comm.WorkerCheckActivity;
import com.zennebex.enterprise.ui.project.CheckProjectActivity;
import com.zennebex.enterprise.ui.project.CheckProjectNoCacheActivity;
import com.zennebex.enterprise.ui.project.GroupAddEditActivity;
import com.zennebex.enterprise.ui.project.GroupSettingActivity;
import com.zennebex.enterprise.ui.project.ProjectDetailActivity;
import com.zennebex.enterprise.ui.project.ProjectListActivity;
import com.zennebex.enterprise.ui.project.WorkTypeSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Project switcher, my projects, groups, work types and the pickers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {
    /**
     * Every controller built by open(), in opening order, so tearDown can pause, stop and destroy
     * each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Receives what a picker posts, as the screen that opened it does. */
    public static class Asker {
        /**
         * Each event is stored as its uuid and name joined by a space, in posting order, so a test
         * can compare the whole list at once.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * EventBus calls these methods only while an Asker instance is registered.
         */
        @Subscribe
        public void onGroup(OnGroupCheckEvent e) {
            events.add(e.getUuid() + " " + e.getName());
        }

        @Subscribe
        public void onJob(OnProjectJobChangeEvent e) {
            events.add(e.getUuid() + " " + e.getName());
        }
    }

    @Before
    public void setUp() {
        TestBackend.login();
        TestBackend.clearActivities();
    }

    @After
    public void tearDown() {
        // Teardown walks the screens in the order they were opened.
        for (ActivityController<?> c : opened) {
            try {
                // The catch is per controller, so one that throws does not keep the rest from
                // being destroyed.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the screen itself
            }
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The intent may be null, as most tests pass it; setup() runs create, start and resume
        // before the wait below.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        TestBackend.idleUntil(() -> true);
        return controller.get();
    }

    /** Opens the screen that the activity started last. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent, so a second call sees the one started after
        // it; if nothing was started the next line fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The texts of the view with this id in each row of the screen's list. */
    private static List<String> rows(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        // size() is read again on each pass, so a list that grows or shrinks while it is read is
        // followed.
        for (int i = 0; i < size(activity); i++) {
            View row = row(activity, i);
            // The texts gathered so far are dropped and the read starts again from row 0; this
            // repeats until one full pass sees every row.
            if (row == null) return rows(activity, id); // the list was reloaded meanwhile
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static int size(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Zero until an adapter is set; otherwise the adapter's data count, which includes rows
        // not yet laid out.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static List<String> awaitRows(Activity activity, int id, int count) {
        // The waiting condition reads the rows but throws them away, so they are read once more
        // for the return value.
        TestBackend.idleUntil(() -> rows(activity, id).size() == count);
        return rows(activity, id);
    }

    /** The row at the position, scrolled into view as a user does. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Scrolling lays the row out, since RecyclerView only keeps holders for positions it has
        // bound.
        list.scrollToPosition(position);
        // Besides a bound holder, the wait also ends when the position no longer exists because
        // the list shrank; the method then returns null, which rows() takes as a reload.
        TestBackend.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null || position >= size(activity));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view under root showing exactly this text (top bar buttons, dialog actions). */
    private static View withText(View root, String text) {
        // Only the whole text matches, not part of it; the search is depth first in child order,
        // so the first match found wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void switcherStoresThePickAndTheGroupScreenShowsIt() {
        GroupSettingActivity groups = open(GroupSettingActivity.class, null);
        // Waits for both groups of the project the login starts with before reading the screen's
        // project name.
        TestBackend.idleUntil(() -> rows(groups, R.id.et_name).containsAll(asList("Steel Team", "Concrete Team")));
        assertEquals("Riverside Office Tower", text(groups, R.id.txt_project_name));

        click(groups.findViewById(R.id.layout_select_project));
        CheckProjectActivity picker = next(groups, CheckProjectActivity.class);
        TestBackend.idleUntil(() -> rows(picker, R.id.tv_project_name).contains("Harbour Depot"));
        // The picker lists the checked project first and marks it with a visible check mark.
        assertEquals("Riverside Office Tower", rows(picker, R.id.tv_project_name).get(0));
        assertEquals(View.VISIBLE, row(picker, 0).findViewById(R.id.iv_checked).getVisibility());
        // Tapping a row finishes the picker and writes the pick into LoginCache as the checked
        // project, which the group screen then reloads for.
        click(row(picker, rows(picker, R.id.tv_project_name).indexOf("Harbour Depot")));

        assertTrue(picker.isFinishing());
        assertEquals("project-2", LoginCache.getLoginUser().getCheckProject().getProjectUuid());
        // Waits for the reload to leave exactly one row, the single group of project-2.
        assertEquals(asList("Electrical Team"), awaitRows(groups, R.id.et_name, 1));
        assertEquals("Harbour Depot", text(groups, R.id.txt_project_name));
    }

    @Test
    public void myProjectsOpenTheProjectPage() {
        ProjectListActivity list = open(ProjectListActivity.class, null);
        TestBackend.idleUntil(() -> rows(list, R.id.tv_project_title).contains("Harbour Depot"));
        // The title, group count and location columns are read by the same row index.
        int depot = rows(list, R.id.tv_project_title).indexOf("Harbour Depot");
        assertEquals("1", rows(list, R.id.tv_group_number).get(depot));
        assertEquals("8 Harbour Street", rows(list, R.id.tv_location).get(depot));

        click(row(list, depot));
        ProjectDetailActivity page = next(list, ProjectDetailActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The URL joins the H5Urls base with account-1 as the user, the tapped project's uuid and
        // type 2.
        assertEquals(H5Urls.getBaseUrl() + "index/h5?userUuid=account-1&projectUuid=project-2&type=2",
                shadowOf(web).getLastLoadedUrl());
        // The page is fetched again through TestBackend.get to check that its HTML carries the
        // project's name and group count.
        String html = TestBackend.get(shadowOf(web).getLastLoadedUrl());
        assertTrue(html, html.contains("<h1>Harbour Depot</h1>") && html.contains("<li>班组: 1</li>"));
    }

    @Test
    public void groupIsAddedWithItsPickersEditedAndDeletedAfterConfirm() {
        GroupSettingActivity groups = open(GroupSettingActivity.class, null);
        TestBackend.idleUntil(() -> rows(groups, R.id.et_name).contains("Steel Team"));
        // Counted first so the add and the delete are checked relative to the groups already
        // there.
        int before = rows(groups, R.id.et_name).size();
        click(withText(groups.findViewById(R.id.qmui_top_bar), "新增"));
        GroupAddEditActivity add = next(groups, GroupAddEditActivity.class);

        // The company and work type pickers return on the row tap alone; the worker picker also
        // needs its submit button.
        click(add.findViewById(R.id.txt_company));
        CheckCompanyListActivity companies = next(add, CheckCompanyListActivity.class);
        assertEquals("Bayside Labour Services", awaitRows(companies, R.id.txt_name, 2).get(1));
        click(row(companies, 1));
        click(add.findViewById(R.id.txt_work_type));
        CheckWorkTypeListActivity workTypes = next(add, CheckWorkTypeListActivity.class);
        assertEquals(asList("Steel fixer", "Concrete worker"), awaitRows(workTypes, R.id.txt_name, 2));
        click(row(workTypes, 1));
        click(add.findViewById(R.id.txt_principal));
        WorkerCheckActivity workers = next(add, WorkerCheckActivity.class);
        TestBackend.idleUntil(() -> rows(workers, R.id.tv_worker_name).contains("李四"));
        click(row(workers, rows(workers, R.id.tv_worker_name).indexOf("李四")));
        click(workers.findViewById(R.id.btnSubmit));
        ((EditText) add.findViewById(R.id.edit_group_name)).setText("Formwork Team");
        click(withText(add.findViewById(R.id.qmui_top_bar), "保存"));

        // Saving finishes the add screen, so the toast is read only after that.
        TestBackend.idleUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Waits until the list has grown by one, then locates the new group by name.
        int added = awaitRows(groups, R.id.et_name, before + 1).indexOf("Formwork Team");
        // Tapping a row's name field opens that group for editing.
        click(row(groups, added).findViewById(R.id.et_name));
        GroupAddEditActivity edit = next(groups, GroupAddEditActivity.class);
        // The edit screen fills its fields after it opens, so the test waits for the company text
        // first.
        TestBackend.idleUntil(() -> !text(edit, R.id.txt_company).isEmpty());
        assertEquals("Bayside Labour Services", text(edit, R.id.txt_company));
        assertEquals("Concrete worker", text(edit, R.id.txt_work_type));
        assertEquals("李四", text(edit, R.id.txt_principal));
        ((EditText) edit.findViewById(R.id.edit_group_name)).setText("Formwork Crew");
        click(withText(edit.findViewById(R.id.qmui_top_bar), "保存"));
        TestBackend.idleUntil(() -> rows(groups, R.id.et_name).contains("Formwork Crew"));

        // The delete icon only opens a confirmation dialog; the group goes only after the confirm
        // button on it is tapped.
        click(row(groups, rows(groups, R.id.et_name).indexOf("Formwork Crew")).findViewById(R.id.iv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(withText(confirm.getWindow().getDecorView(), "确定"));
        // Waiting for the count to return to the starting number confirms the removal took effect
        // in the list.
        assertFalse(awaitRows(groups, R.id.et_name, before).contains("Formwork Crew"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workTypesSavedForTheProjectAreWhatThePickerOffers() {
        // Switches the checked project to project-2 in LoginCache before the picker opens, so the
        // picker lists that project's saved work types.
        LoginUserEntity user = LoginCache.getLoginUser();
        ProjectEntity project = new ProjectEntity();
        project.setProjectUuid("project-2");
        project.setProjectName("Harbour Depot");
        user.setCheckProject(project);
        LoginCache.saveLoginUser(user);

        CheckWorkTypeListActivity picker = open(CheckWorkTypeListActivity.class, null);
        assertEquals(asList("Electrician"), awaitRows(picker, R.id.txt_name, 1));
        click(picker.findViewById(R.id.txt_button_tips));
        WorkTypeSettingActivity setting = next(picker, WorkTypeSettingActivity.class);
        // The setting screen lists every work type, with the count of checked ones starting at 1
        // to match the picker; tapping row 0 checks it and the count becomes 2.
        assertEquals(asList("Steel fixer", "Concrete worker", "Electrician"), awaitRows(setting, R.id.txt_name, 3));
        assertEquals("Harbour Depot", text(setting, R.id.txt_project_name));
        assertEquals("1", text(setting, R.id.txt_check_number));
        click(row(setting, 0));
        assertEquals("2", text(setting, R.id.txt_check_number));
        click(setting.findViewById(R.id.btn_submit));
        TestBackend.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // onRefresh is called directly because the picker stays open under the setting screen and
        // would not reload on its own.
        picker.onRefresh();
        TestBackend.idleUntil(() -> rows(picker, R.id.txt_name).size() == 2);
        // Both saved work types come back in the setting screen's order.
        assertEquals(asList("Steel fixer", "Electrician"), rows(picker, R.id.txt_name));
    }

    @Test
    public void pickersHandTheChoiceToTheScreenThatAsked() {
        Asker asker = new Asker();
        // Registered before the pickers open so Asker receives what they post; the finally block
        // unregisters it so a failed assertion does not leave it on the shared default bus for
        // later tests.
        EventBus.getDefault().register(asker);
        try {
            CheckGroupListActivity groups = open(CheckGroupListActivity.class,
                    new Intent().putExtra("checkGroup", "group-2"));
            awaitRows(groups, R.id.txt_name, 2);
            click(groups.findViewById(R.id.btn_search));
            CommonSearchListActivity<?> search = next(groups, CommonSearchListActivity.class);
            TestBackend.settle();
            assertEquals(0, size(search)); // nothing is listed before a search
            EditText keyword = search.findViewById(R.id.et_search);
            keyword.setText("Steel");
            // Both the down and the up Enter events are sent, as a keyboard sends them.
            keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            assertEquals(asList("Steel Team"), awaitRows(search, R.id.txt_name, 1));
            click(row(search, 0));
            // Picking in the search screen also finishes the group picker that opened it.
            assertTrue(groups.isFinishing());

            CheckProjectJobListActivity jobs = open(CheckProjectJobListActivity.class,
                    new Intent().putExtra("checkProjectJob", "role-1"));
            assertEquals(asList("工人", "班组长"), awaitRows(jobs, R.id.txt_name, 2));
            click(row(jobs, 1));
            // Two events in posting order: the group picked through search, then the job at row 1.
            assertEquals(asList("group-1 Steel Team", "role-2 班组长"), asker.events);
        } finally {
            EventBus.getDefault().unregister(asker);
        }
    }

    private static ProjectEntity project(String uuid, String name) {
        ProjectEntity project = new ProjectEntity();
        project.setProjectUuid(uuid);
        project.setProjectName(name);
        return project;
    }

    /**
     * Writes both the checked and the cloud project into the cached user and saves it, so a screen
     * opened next reads them.
     */
    private static void choose(ProjectEntity checked, ProjectEntity cloud) {
        LoginUserEntity user = LoginCache.getLoginUser();
        user.setCheckProject(checked);
        user.setCloudProject(cloud);
        LoginCache.saveLoginUser(user);
    }

    @Test
    public void groupScreenFollowsTheCheckedProjectAndAsksTheServerWhenItIsMissingOrNotTheUsers() {
        // When the checked project is one the user has, the screen uses it directly: project-2 and
        // its one group.
        choose(project("project-2", "Harbour Depot"), project("project-1", "Riverside Office Tower"));
        GroupSettingActivity depot = open(GroupSettingActivity.class, null);
        assertEquals(asList("Electrical Team"), awaitRows(depot, R.id.et_name, 1));
        assertEquals("Harbour Depot", text(depot, R.id.txt_project_name));

        // A missing checked project (null) and one the server does not list for the user
        // (project-x) take the same path: the screen asks the server and stores project-1 as
        // checked, although the cloud project is project-2.
        for (ProjectEntity checked : asList(null, project("project-x", "Elsewhere"))) {
            choose(checked, project("project-2", "Harbour Depot"));
            GroupSettingActivity groups = open(GroupSettingActivity.class, null);
            TestBackend.idleUntil(() -> rows(groups, R.id.et_name).contains("Steel Team"));
            assertEquals("Riverside Office Tower", text(groups, R.id.txt_project_name));
            assertEquals("project-1", LoginCache.getLoginUser().getCheckProject().getProjectUuid());
        }
    }

    @Test
    public void companyModeOffersTheCompanyFirstAndStoresTheIndexProject() {
        // as the home toolbar's CheckProjectActivity.startForCompany asks
        CheckProjectActivity picker = open(CheckProjectActivity.class, new Intent().putExtra("isShowCompany", true)
                .putExtra("PARAM_LOAD_LOCAL", true).putExtra("lastCheckProject", "company-1"));
        TestBackend.idleUntil(() -> rows(picker, R.id.tv_project_name).contains("Harbour Depot"));
        // In company mode the company entry comes first and, named by lastCheckProject, is the one
        // checked.
        assertEquals("Zennebex Construction Co.", rows(picker, R.id.tv_project_name).get(0));
        assertEquals(View.VISIBLE, row(picker, 0).findViewById(R.id.iv_checked).getVisibility());

        click(row(picker, rows(picker, R.id.tv_project_name).indexOf("Harbour Depot")));
        // A pick in company mode goes into the index project; the checked project stays project-1.
        assertEquals("project-2", LoginCache.getLoginUser().getCheckIndexProject().getProjectUuid());
        assertEquals("project-1", LoginCache.getLoginUser().getCheckProject().getProjectUuid());
    }

    @Test
    public void pickerWithoutCacheReturnsTheCheckedProjectAndASecondTapUnchecksIt() {
        CheckProjectNoCacheActivity picker = open(CheckProjectNoCacheActivity.class,
                new Intent().putExtra("CHECK_PROJECT_UUID", "project-1"));
        TestBackend.idleUntil(() -> rows(picker, R.id.tv_project_name).contains("Harbour Depot"));
        // Row 0 is project-1, checked from CHECK_PROJECT_UUID, so this second tap unchecks it and
        // the mark becomes INVISIBLE, not GONE.
        click(row(picker, 0));
        assertEquals(View.INVISIBLE, row(picker, 0).findViewById(R.id.iv_checked).getVisibility());
        click(row(picker, rows(picker, R.id.tv_project_name).indexOf("Harbour Depot")));
        // Only the top bar confirm button sets the result, carrying the uuid and name of the
        // project checked last.
        click(withText(picker.findViewById(R.id.qmui_top_bar), "确定"));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("project-2", shadowOf(picker).getResultIntent().getStringExtra("PROJECT_UUID"));
        assertEquals("Harbour Depot", shadowOf(picker).getResultIntent().getStringExtra("PROJECT_NAME"));
    }

    @Test
    public void newGroupNeedsANameAndASubcontractor() {
        GroupAddEditActivity add = open(GroupAddEditActivity.class, null);
        // The name is checked before the subcontractor, so each save reports the first field still
        // empty and the screen stays open.
        click(withText(add.findViewById(R.id.qmui_top_bar), "保存"));
        assertEquals("请输入班组名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_group_name)).setText("Night Shift");
        click(withText(add.findViewById(R.id.qmui_top_bar), "保存"));
        assertEquals("请选择参建单位", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
