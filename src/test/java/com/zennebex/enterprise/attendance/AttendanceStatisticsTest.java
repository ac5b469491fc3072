/*
 * Exercises the attendance tab's by-day and by-month pages through the real fragments, dialogs and
 * lists, against data from TestBackend's server. page opens the tab and waits for its three child
 * fragments. pick drives the page's DatePickerDialog. The tests then poll until the page's texts
 * change. The 2000dp-tall screen lets more list rows lay out, where texts can see them.
 */
package com.zennebex.enterprise.attendance;

import static com.zennebex.enterprise.attendance.AttendanceTabTest.openTab;
import static com.zennebex.enterprise.attendance.AttendanceTabTest.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.AttendanceTypeEntity;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.attendance.AttendanceFragment;
import com.zennebex.enterprise.ui.attendance.AttendanceInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Statistics by day and by month, for dates picked with the date picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AttendanceStatisticsTest {

    @Before
    public void setUp() {
        // Each test starts logged in, with the seed project chosen.
        TestBackend.login();
    }

    /** The tab's page (1 by day, 2 by month) once its first load has been answered. */
    static Fragment page(int index) {
        AttendanceFragment tab = openTab();
        // The child pages are added after the tab opens, so the test waits for all three before
        // indexing.
        TestBackend.idleUntil(() -> tab.getChildFragmentManager().getFragments().size() == 3);
        return tab.getChildFragmentManager().getFragments().get(index);
    }

    /** Opens the page's date picker, sets the date (month 1..12) and confirms it. */
    static void pick(Fragment page, int year, int month, int day) {
        page.getView().findViewById(R.id.rlMiddle).performClick();
        // The picker fragment is committed later under the tag showTime, so the test waits before
        // reading its dialog.
        TestBackend.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("showTime") != null);
        DialogFragment picker = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("showTime");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // DatePicker months are zero-based, so month 12 becomes 11.
        dialog.updateDate(year, month - 1, day);
        // Confirms as a user would, so the page's own date handling runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dayCountsForTodayThenPickedDateWithExpandableWorkers() {
        Fragment day = page(1);
        View root = day.getView();
        // Waits for the first load's last count before reading any field.
        TestBackend.idleUntil(() -> texts(root).contains("2 人"));
        // today: 李四 and 赵六 only signed in, 王五 signed in and out
        assertEquals("3", text(root, R.id.txtCount));
        assertTrue(texts(root).containsAll(List.of("正常", "1 人", "缺卡", "2 人")));

        pick(day, 2026, 12, 1);
        TestBackend.idleUntil(() -> "4".equals(text(root, R.id.txtCount)));
        assertEquals("2026-12-01", text(root, R.id.txtTime));
        assertTrue(texts(root).containsAll(List.of("3 人", "1 人")));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // the day's workers arrive apart from the counts: expand once they are there
        AttendanceTypeEntity normal = (AttendanceTypeEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        // Sub-items arrive in a separate answer; expanding earlier would open an empty group.
        TestBackend.idleUntil(() -> normal.hasSubItem() && normal.getSubItems().stream().anyMatch(w -> "钱七".equals(w.getWorkerName())));
        list.getChildAt(0).performClick();
        TestBackend.idleUntil(() -> texts(list).contains("钱七"));
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("李四", "进场 07:58  出场 17:32", "王五", "钱七", "缺卡")));
        assertFalse(texts(list).contains("赵六"));

        // Each row shows two texts, so half the name's index is its child row. For example, texts
        // index 2 is row 1, after the header's two texts.
        list.getChildAt(texts(list).indexOf("李四") / 2).performClick();
        Intent info = shadowOf(day.getActivity()).getNextStartedActivity();
        assertEquals(AttendanceInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("worker-1", info.getStringExtra("PARAM_WORK_UUID"));
        // The month passed on comes from the picked date, not from today.
        assertEquals("2026-12", info.getStringExtra("PRAAM_MONTH"));

        root.findViewById(R.id.rlGroupName).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null); // the group picker
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Waits for the three group rows to load; the third is chosen.
        TestBackend.idleUntil(() -> groups.getChildCount() == 3);
        groups.getChildAt(2).performClick();
        // Narrowing to one group drops the total from 4 to 2.
        TestBackend.idleUntil(() -> "2".equals(text(root, R.id.txtCount)));
        assertEquals("Concrete Team", text(root, R.id.txtGroupName));
        assertEquals(List.of("正常", "1 人", "缺卡", "1 人"), texts(list));
    }

    @Test
    public void monthSummaryOfEachWorkerForPickedMonth() {
        Fragment month = page(2);
        View root = month.getView();
        // The date is picked right away; a known worker row showing marks the picked month's load.
        pick(month, 2026, 12, 1);
        TestBackend.idleUntil(() -> texts(root).contains("钱七"));
        assertEquals("12月  2026", text(root, R.id.txtTime));
        List<String> rows = texts(root.findViewById(R.id.recycler_view));
        assertTrue(rows.toString(), rows.containsAll(List.of("李四", "王五", "赵六", "钱七", "出勤3天  缺卡1天  工时19小时")));
    }
}
