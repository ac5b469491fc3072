/*
 * Tests the workers tab of the main screen. Its header shows the project name and real-name
 * counts, and its two child pages, 0 on site and 1 exited, each show a total and group rows with
 * "n 人" counts. tab finds the WorkerManageFragment, and page waits for its child fragments.
 * groupCount and waitText idle through TestBackend until the row or text appears, then read or
 * assert it. One test switches project and checks that every figure follows; the other exits and
 * deletes members of a project-v group and checks the counts that change.
 */
package com.zennebex.enterprise.worker;

import static com.zennebex.enterprise.worker.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.project.CheckProjectActivity;
import com.zennebex.enterprise.ui.worker.GroupWorkerListActivity;
import com.zennebex.enterprise.ui.worker.WorkDetailActivity;
import com.zennebex.enterprise.ui.worker.WorkerManageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkersTabTest {

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * A missing tab fails the test with an AssertionError instead of a null pointer later.
     */
    private static Fragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkerManageFragment) return f;
        }
        throw new AssertionError("no workers tab");
    }

    /** The tab page (0 on site, 1 exited) of the workers tab. */
    private static View page(MainActivity main, int index) {
        // The child pages may not be attached yet, so this idles until there are at least index +
        // 1; the page is then taken by its position in the child fragment list.
        TestBackend.idleUntil(() -> tab(main).getChildFragmentManager().getFragments().size() > index);
        return tab(main).getChildFragmentManager().getFragments().get(index).getView();
    }

    /** The "n 人" count on the group's row of a tab page, once it shows. */
    private static String groupCount(MainActivity main, int page, String group) {
        RecyclerView list = page(main, page).findViewById(R.id.recycler_view);
        // Group rows arrive after loading, so the row is waited for before its count is read.
        TestBackend.idleUntil(() -> row(list, group) != null);
        return ((TextView) row(list, group).findViewById(R.id.tv_group_number)).getText().toString();
    }

    private static void waitText(View root, int id, String text) {
        TextView view = root.findViewById(id);
        // Idles until the text matches, then asserts, so a timeout reports the expected and actual
        // text.
        TestBackend.idleUntil(() -> text.equals(view.getText().toString()));
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void tabShowsChosenProjectCountsAndGroupsAndSwitcherChangesThem() {
        loginWith("project-1", "Riverside Office Tower");
        MainActivity main = workersTab();
        View header = tab(main).getView();
        waitText(header, R.id.tv_project_name, "Riverside Office Tower");
        TestBackend.settle(); // the first project's answers come in before the switch
        // Tapping the project name in the header opens the project switcher.
        header.findViewById(R.id.tv_project_name).performClick();

        CheckProjectActivity switcher = next(main, CheckProjectActivity.class);
        tapRow(waitFor(switcher, "Harbour Warehouse"));

        waitText(header, R.id.tv_project_name, "Harbour Warehouse");
        // After the switch, the header counts and both page totals are all 2 for Harbour
        // Warehouse.
        waitText(header, R.id.tv_real_name, "2");
        waitText(header, R.id.tv_real_name_no, "2");
        waitText(page(main, 0), R.id.txt_number, "2");
        waitText(page(main, 1), R.id.txt_number, "2");
        // Framing Team has 2 on site and 0 exited, and Wiring Team the reverse, so each group's
        // figure must come from the right page.
        assertEquals("2 人", groupCount(main, 0, "Framing Team"));
        assertEquals("0 人", groupCount(main, 0, "Wiring Team"));
        assertEquals("0 人", groupCount(main, 1, "Framing Team"));
        assertEquals("2 人", groupCount(main, 1, "Wiring Team"));
    }

    @Test
    public void groupMembersExitToTheExitedTabAndDeleteLeavesBoth() {
        loginWith("project-v", "Canal Bridge");
        MainActivity main = workersTab();
        // Group rows of the on-site page; Deck Team's row opens its member list.
        RecyclerView groups = page(main, 0).findViewById(R.id.recycler_view);
        TestBackend.idleUntil(() -> row(groups, "Deck Team") != null);
        row(groups, "Deck Team").performClick();

        GroupWorkerListActivity members = next(main, GroupWorkerListActivity.class);
        RecyclerView list = members.findViewById(R.id.recycler_view);
        TestBackend.idleUntil(() -> row(list, "冯五") != null);
        click(row(list, "冯五"));
        // Tapping a member opens the detail for that member's entry, inout-v1.
        assertEquals("inout-v1", next(members, WorkDetailActivity.class).getIntent().getStringExtra("PARAM_INOUT_UUID"));
        // Exiting after confirmation removes the row from the on-site list, and the exited page
        // then counts 1 for Deck Team.
        row(list, "冯五").findViewById(R.id.tv_departure).performClick();
        confirm("确定");
        TestBackend.idleUntil(() -> row(list, "冯五") == null);
        assertNull(row(list, "冯五"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        TestBackend.idleUntil(() -> "1 人".equals(groupCount(main, 1, "Deck Team"))); // the exited tab reloads
        assertEquals("1 人", groupCount(main, 1, "Deck Team"));

        // Deleting 陈六 removes the row too, but the exited total stays 1; only the on-site total
        // and the not-real-name count change.
        row(list, "陈六").findViewById(R.id.tv_delete).performClick();
        confirm("确定");
        TestBackend.idleUntil(() -> row(list, "陈六") == null);
        assertNull(row(list, "陈六"));
        waitText(page(main, 0), R.id.txt_number, "2");
        waitText(page(main, 1), R.id.txt_number, "1");
        waitText(tab(main).getView(), R.id.tv_real_name_no, "1");
    }
}
