/*
 * Drives the attendance tab of MainActivity under Robolectric against TestBackend, logged in
 * before each test. openTab clicks the bottom-navigation item and waits for the
 * AttendanceFragment. texts flattens the visible text of a view tree so that assertions can
 * compare plain string lists, and find picks the n-th fragment of a type from a FragmentManager.
 * The first test checks the on-site and left lists of the first child page, narrows them by group
 * through the dialog that groupPicker locates, then re-chooses the project and sees the group
 * reset. The second test follows the home sign-out shortcut to the left-workers list.
 */
package com.zennebex.enterprise.attendance;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.attendance.AttendanceFragment;
import com.zennebex.enterprise.ui.attendance.AttendanceWorkerFragment;
import com.zennebex.enterprise.ui.attendance.IndexAttendanceListActivity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.project.CheckProjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The attendance tab: today's on-site and left workers of the chosen project, by group. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AttendanceTabTest {

    @Before
    public void setUp() {
        // Runs before every test, so each screen built below starts in the logged-in state.
        TestBackend.login();
    }

    /** Every shown TextView text under the view, in layout order. */
    static List<String> texts(View view) {
        // Pre-order walk: a view's own text is added before its children's, so the result follows
        // layout order.
        List<String> out = new ArrayList<>();
        // Returning here also skips every descendant of a hidden or gone view.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // String.valueOf turns a null text into "null" instead of throwing.
        if (view instanceof QMUIQQFaceView) out.add(String.valueOf(((QMUIQQFaceView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Returns the match at position index among fragments of this type, in getFragments order, or
     * null when there are fewer matches. seen++ == index compares before incrementing, so index 0
     * is the first match: with fragments [X, W, W] and type W, index 1 returns the third entry.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type, int index) {
        int seen = 0;
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && seen++ == index) return type.cast(f);
        }
        return null;
    }

    /**
     * Builds a fresh, fully set-up MainActivity per call, so nothing carries over between tests.
     */
    static AttendanceFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navItemAttendance).performClick();
        TestBackend.idleUntil(() -> find(main.getSupportFragmentManager(), AttendanceFragment.class, 0) != null);
        return find(main.getSupportFragmentManager(), AttendanceFragment.class, 0);
    }

    @Test
    public void tabShowsTodaysOnSiteAndLeftWorkersAndReloadsForGroup() {
        AttendanceFragment tab = openTab();
        // The tab holds three child fragments; only the first, the today page, is inspected.
        TestBackend.idleUntil(() -> tab.getChildFragmentManager().getFragments().size() == 3);
        Fragment today = tab.getChildFragmentManager().getFragments().get(0);
        // Waiting for match index 1 means both worker lists exist: on-site is the first match and
        // left is the second.
        TestBackend.idleUntil(() -> find(today.getChildFragmentManager(), AttendanceWorkerFragment.class, 1) != null);
        AttendanceWorkerFragment onSite = find(today.getChildFragmentManager(), AttendanceWorkerFragment.class, 0);
        AttendanceWorkerFragment left = find(today.getChildFragmentManager(), AttendanceWorkerFragment.class, 1);
        // The counts agree with the names expected: two on-site, one left.
        TestBackend.idleUntil(() -> texts(onSite.getView()).containsAll(List.of("2", "赵六")) && texts(left.getView()).containsAll(List.of("1", "王五")));

        assertEquals("Riverside Office Tower", ((TextView) tab.getView().findViewById(R.id.txt_project_name)).getText().toString());
        List<String> present = texts(onSite.getView());
        // present.toString() is the failure message, so a mismatch prints every text that was
        // found.
        assertTrue(present.toString(), present.containsAll(List.of("今日在场人员：", "2", "李四", "赵六")));
        assertFalse(present.contains("王五"));
        assertTrue(texts(left.getView()).containsAll(List.of("今日离场人员：", "1", "王五")));

        // The picker is found by its recycler view rather than as the latest dialog, because a
        // loading dialog may be shown above it.
        today.getView().findViewById(R.id.txt_group_name).performClick();
        TestBackend.idleUntil(() -> groupPicker() != null);
        Dialog dialog = groupPicker();
        RecyclerView groups = dialog.findViewById(R.id.recycler_view);
        // Three rows: the all-groups entry first, then each named group.
        TestBackend.idleUntil(() -> groups.getChildCount() == 3);
        assertEquals(List.of("全部班组", "Steel Team", "Concrete Team"), texts(groups));
        // Child 2 is the second named group; both lists then reload for that group only.
        groups.getChildAt(2).performClick();
        TestBackend.idleUntil(() -> !texts(onSite.getView()).contains("李四") && texts(onSite.getView()).contains("1")
                && !texts(left.getView()).contains("王五"));
        assertEquals("Concrete Team", ((TextView) today.getView().findViewById(R.id.txt_group_name)).getText().toString());
        assertTrue(texts(onSite.getView()).containsAll(List.of("1", "赵六")));
        assertFalse(texts(left.getView()).contains("王五"));

        // switching the project resets the group and reloads the lists
        Activity main = tab.getActivity();
        // Robolectric records the started intent instead of launching the screen, so the picker
        // activity is built from that intent.
        tab.getView().findViewById(R.id.txt_project_name).performClick();
        CheckProjectActivity check = Robolectric.buildActivity(CheckProjectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView projects = check.findViewById(R.id.recycler_view);
        TestBackend.idleUntil(() -> texts(projects).contains("Riverside Office Tower"));
        // The row of the project already shown is clicked; choosing it again still resets the
        // group to all groups and reloads both lists.
        for (int i = 0; i < projects.getChildCount(); i++) {
            if (texts(projects.getChildAt(i)).contains("Riverside Office Tower")) projects.getChildAt(i).performClick();
        }
        TestBackend.idleUntil(() -> texts(onSite.getView()).contains("李四") && texts(left.getView()).contains("王五"));
        assertEquals("全部班组", ((TextView) today.getView().findViewById(R.id.txt_group_name)).getText().toString());
        assertTrue(texts(left.getView()).contains("王五"));
    }

    @Test
    public void homeSignOutShortcutListsTodaysLeftWorkers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls until the home content holding the shortcut has been inflated.
        TestBackend.idleUntil(() -> main.findViewById(R.id.ly_sign_out) != null);
        main.findViewById(R.id.ly_sign_out).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        IndexAttendanceListActivity list = Robolectric.buildActivity(IndexAttendanceListActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> texts(list.findViewById(R.id.recycler_view)).contains("王五"));
        // The list holds a single row of four texts, one of them empty.
        assertEquals(List.of("王五", "13900000002", "", "工人"), texts(list.findViewById(R.id.recycler_view)));
        assertTrue(texts(list.getWindow().getDecorView()).contains("今日离场人员列表"));
    }

    /** The group picker among the shown dialogs (a request's loading dialog may be the latest). */
    private static Dialog groupPicker() {
        // Scans every dialog shown so far and returns the first that is still showing and holds a
        // recycler_view, so the result is null until the picker appears.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.recycler_view) != null) return d;
        }
        return null;
    }
}
