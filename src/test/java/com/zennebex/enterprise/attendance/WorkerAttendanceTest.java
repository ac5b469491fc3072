/*
 * Follows one worker's attendance from the month statistics down to a single punch, against
 * TestBackend after setUp logs in. workerMonth opens the month page through
 * AttendanceStatisticsTest's page and pick helpers, finds the worker's row, and uses follow to
 * reach AttendanceInfoActivity. follow clicks a view, checks the class of the intent that was
 * started, builds that activity from it and waits until a given text shows. The tests then check
 * the month summary and an empty month, the calendar's marked days and a tapped day through tap,
 * and a day's punch list and one punch's detail, reading image addresses through photo.
 */
package com.zennebex.enterprise.attendance;

import static com.zennebex.enterprise.attendance.AttendanceStatisticsTest.page;
import static com.zennebex.enterprise.attendance.AttendanceStatisticsTest.pick;
import static com.zennebex.enterprise.attendance.AttendanceStatisticsTest.text;
import static com.zennebex.enterprise.attendance.AttendanceTabTest.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.attendance.AttendanceDetailActivity;
import com.zennebex.enterprise.ui.attendance.AttendanceDetailListActivity;
import com.zennebex.enterprise.ui.attendance.AttendanceInfoActivity;
import com.zennebex.enterprise.ui.attendance.AttendanceInfoMonthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** One worker's month, the calendar of days worked, a day's punches and one punch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorkerAttendanceTest {

    @Before
    public void setUp() {
        // Every test starts logged in, because each one reaches its screens through workerMonth.
        TestBackend.login();
    }

    /** The screen the click on the view started, once its list has loaded. */
    static <T extends Activity> T follow(Activity from, View click, Class<T> type, String shown) {
        click.performClick();
        // The component class is checked before building, so a click that opens another screen
        // fails with a clear mismatch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        // Waiting on a shown text means the returned screen has already loaded its data.
        TestBackend.idleUntil(() -> texts(next.getWindow().getDecorView()).contains(shown));
        return next;
    }

    /** 钱七's month 2026-12, opened from the month statistics. */
    static AttendanceInfoActivity workerMonth() {
        // page and pick come from AttendanceStatisticsTest; pick is passed 2026, 12, 1 to choose
        // the month.
        Fragment month = page(2);
        pick(month, 2026, 12, 1);
        RecyclerView rows = month.getView().findViewById(R.id.recycler_view);
        TestBackend.idleUntil(() -> texts(rows).contains("钱七"));
        // Row index is the text index halved, which holds only while every row above shows exactly
        // two texts: a name at text index 4 means child 2.
        View row = rows.getChildAt(texts(rows).indexOf("钱七") / 2);
        return follow(month.getActivity(), row, AttendanceInfoActivity.class, "钱七");
    }

    @Test
    public void workerMonthSummarisesDaysFromMonthStatistics() {
        AttendanceInfoActivity info = workerMonth();
        View root = info.getWindow().getDecorView();
        assertEquals("Concrete Team", text(root, R.id.txt_group_name));
        assertEquals("12/ 2026", text(root, R.id.txt_time_check));
        // For that month the summary reads three attendance days, one late, and 19 in the
        // work-time field.
        assertEquals(List.of("3", "1", "19"), List.of(text(root, R.id.txt_attendance_number),
                text(root, R.id.txt_late_number), text(root, R.id.txt_work_time)));
        List<String> days = texts(info.findViewById(R.id.recycler_view));
        // A day item lists day and month, then for each punch the project, the time and a
        // direction label joined to the place; only day 01's eight texts are pinned.
        assertEquals(List.of("01", "12", "Riverside Office Tower", "07:50", "进场，East gate, 1 Riverside Road",
                "Riverside Office Tower", "17:50", "出场，East gate, 1 Riverside Road"), days.subList(0, 8));
        // Day 02's item follows directly after those eight texts.
        assertEquals(List.of("02", "12"), days.subList(8, 10));
        assertTrue(days.containsAll(List.of("未打卡", "03")));

        // a month without punches: zero counts and the empty view
        info.findViewById(R.id.txt_time_check).performClick();
        // The picker is a DialogFragment tagged showTime; its DatePickerDialog is reached through
        // getDialog.
        TestBackend.idleUntil(() -> info.getSupportFragmentManager().findFragmentByTag("showTime") != null);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) info.getSupportFragmentManager().findFragmentByTag("showTime")).getDialog();
        // DatePickerDialog months are zero-based, so 10 is November and the label then reads 11/
        // 2026.
        picker.updateDate(2026, 10, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The empty view's text marks the reload for a month without punches.
        TestBackend.idleUntil(() -> texts(root).contains("暂无数据"));
        assertEquals(List.of("11/ 2026", "0", "0"), List.of(text(root, R.id.txt_time_check),
                text(root, R.id.txt_attendance_number), text(root, R.id.txt_late_number)));
    }

    private static void tap(View grid, int index) {
        // Maps a cell index to the centre of that cell in a 7-column, 6-row grid. For index 5 that
        // is column 5 and row 0, so x = 5.5/7 of the width and y = 0.5/6 of the height.
        float x = (index % 7 + 0.5f) * grid.getWidth() / 7, y = (index / 7 + 0.5f) * grid.getHeight() / 6;
        // Lets pending main-looper work run for a second before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The DOWN and UP events share one down time and are 50 ms apart, which makes a short tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void calendarMarksDaysWorkedAndShowsTappedDay() {
        AttendanceInfoActivity info = workerMonth();
        // 07:50, the first punch of 12-01, shows once the selected day's list has loaded.
        AttendanceInfoMonthActivity calendar = follow(info, info.findViewById(R.id.btn_attendance_month),
                AttendanceInfoMonthActivity.class, "07:50");
        CalendarView view = calendar.findViewById(R.id.calendarView);
        // schemes is a private map read by reflection; its keys are the yyyyMMdd strings of the
        // marked days, matching the three days with punches.
        Map<String, ?> marks = ReflectionHelpers.getField(view, "schemes");
        assertEquals(java.util.Set.of("20261201", "20261202", "20261203"), marks.keySet());
        // Day 12-01 is selected at first, and the header shows its weekday.
        assertEquals("12月/2026 星期二", text(calendar.getWindow().getDecorView(), R.id.txt_time));

        // drawn as on screen; the grid starts on Sunday 2026-11-29: index 5 is Friday 12-04
        View grid = ((ViewGroup) view).getChildAt(1);
        // The bitmap is sized to the grid, so the whole month is drawn once before any tap.
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(grid, 5);
        RecyclerView list = calendar.findViewById(R.id.recycler_view);
        TestBackend.idleUntil(() -> !texts(list).contains("07:50"));
        assertEquals("12月/2026 星期五", text(calendar.getWindow().getDecorView(), R.id.txt_time));
        // 12-04 is not among the marked days, so the list shows nothing but the empty view.
        assertEquals(List.of("暂无数据"), texts(list));
        // Index 4 is the day before, 12-03, which is marked; its list starts with 07:45 and also
        // holds 16:45.
        tap(grid, 4);
        TestBackend.idleUntil(() -> texts(list).contains("16:45"));
        assertEquals(List.of("03", "12", "Riverside Office Tower", "07:45"), texts(list).subList(0, 4));
    }

    @Test
    public void dayPunchesListAndOnePunchDetail() {
        AttendanceInfoActivity info = workerMonth();
        RecyclerView days = info.findViewById(R.id.recycler_view);
        // Child 1 of the month list opens the punches of 12-01, as the date header then confirms.
        AttendanceDetailListActivity punches = follow(info, days.getChildAt(1), AttendanceDetailListActivity.class, "07:50");
        View root = punches.getWindow().getDecorView();
        assertEquals("12月01日", text(root, R.id.tv_date));
        // Four punches, each as time, direction and place; here the direction label is a text of
        // its own, not joined to the place.
        assertEquals(List.of("07:50", "进场,", "East gate, 1 Riverside Road", "12:05", "出场,", "Canteen, 1 Riverside Road",
                "13:00", "进场,", "Canteen, 1 Riverside Road", "17:50", "出场,", "East gate, 1 Riverside Road"),
                texts(punches.findViewById(R.id.recycler_view)));

        RecyclerView list = punches.findViewById(R.id.recycler_view);
        // Child 1 opens the detail of a punch whose direction is out.
        AttendanceDetailActivity detail = follow(punches, list.getChildAt(1), AttendanceDetailActivity.class, "钱七");
        View page = detail.getWindow().getDecorView();
        assertEquals("Riverside Office Tower", text(page, R.id.tv_project_name));
        assertEquals("出", text(page, R.id.tv_in_and_out));
        // Both images are checked by the address their Glide request loads: first the punch photo,
        // then the worker's face photo.
        assertEquals("https://img.zennebex.test/att/att-107.jpg", photo(detail.findViewById(R.id.iv_photo)));
        assertEquals("https://img.zennebex.test/face/worker-4.jpg", photo(detail.findViewById(R.id.iv_human_photo)));
    }

    /** The address the image view's Glide request loads. */
    private static Object photo(View image) {
        // Reads the object tagged on the view under Glide's custom view target id, then its
        // private field model, by reflection.
        return ReflectionHelpers.getField(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }
}
