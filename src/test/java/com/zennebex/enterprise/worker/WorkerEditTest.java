/*
 * Drives the worker edit flow of project-v through the Screens helpers. Each test opens a worker's
 * detail and taps its edit button, then works the sub-screens the edit screen opens: text input,
 * list pickers, the date dialog and auto-exit. Their results flow back into the edit screen before
 * it saves. The helpers edit, pick, input and autoOut act in the order a user would, and each
 * returns the screen it opened. Two tests check that saved values reappear on the detail screen
 * that stays open underneath. The other two check that bad input leaves the sub-screen open with a
 * toast.
 */
package com.zennebex.enterprise.worker;

import static com.zennebex.enterprise.worker.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.authentication.AutoOutActivity;
import com.zennebex.enterprise.ui.comm.CheckGroupListActivity;
import com.zennebex.enterprise.ui.comm.CheckProjectJobListActivity;
import com.zennebex.enterprise.ui.comm.CheckWorkTypeListActivity;
import com.zennebex.enterprise.ui.worker.WorkDetailActivity;
import com.zennebex.enterprise.ui.worker.WorkEditActivity;
import com.zennebex.enterprise.ui.worker.WorkEditInputActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit and auto-exit, on workers of project-v (seed-worker.json) that only these tests change. */
@RunWith(RobolectricTestRunner.class)
public class WorkerEditTest {

    /**
     * Every test starts logged in on project-v, so the entries inout-v3 and inout-v4 opened below
     * belong to that project.
     */
    @Before
    public void setUp() {
        loginWith("project-v", "Canal Bridge");
    }

    /**
     * Closing all screens after each test keeps activities of one test from leaking into the next.
     */
    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Taps the detail's "编辑" button and returns the WorkEditActivity that tap started; the detail
     * itself stays open, so tests can later check what it shows.
     */
    private static WorkEditActivity edit(WorkDetailActivity detail) {
        click(waitFor(detail, "编辑"));
        return next(detail, WorkEditActivity.class);
    }

    /** Picks the row from the picker that the edit screen opened for the field. */
    private static void pick(WorkEditActivity edit, int field, Class<? extends Activity> picker, String row) {
        click(edit.findViewById(field));
        // The picker is taken as the next activity the edit screen started, and the row is waited
        // for before it is tapped.
        tapRow(waitFor(next(edit, picker), row));
    }

    /** Types into the input screen the field opens and taps its save button. */
    private static WorkEditInputActivity input(WorkEditActivity edit, int field, String text) {
        click(edit.findViewById(field));
        WorkEditInputActivity input = next(edit, WorkEditInputActivity.class);
        ((EditText) input.findViewById(R.id.edit_input)).setText(text);
        // The save button is found by type: every ImageButton among the top bar's touchables
        // overwrites save, so the last one in traversal order is tapped.
        ViewGroup bar = input.findViewById(R.id.qmui_top_bar);
        View save = null;
        for (View v : bar.getTouchables()) if (v instanceof ImageButton) save = v;
        click(save);
        // The input screen is returned so callers can read its result, or check that it did not
        // finish.
        return input;
    }

    @Test
    public void editSavesThroughTheStandInAndTheDetailShowsIt() {
        WorkDetailActivity detail = detail("inout-v3");
        WorkEditActivity edit = edit(detail);

        // The phone number goes in through the input screen, whose result must be handed back by
        // hand on the next line.
        WorkEditInputActivity input = input(edit, R.id.txt_phone, "13611112222");
        // Robolectric does not pass a finished screen's result to its caller by itself, so the
        // intent the edit screen started is paired with the input screen's result code and intent
        // and delivered through receiveResult.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        pick(edit, R.id.txt_group_name, CheckGroupListActivity.class, "Cable Team");
        pick(edit, R.id.txt_role, CheckProjectJobListActivity.class, "班组长");
        pick(edit, R.id.txt_work_type, CheckWorkTypeListActivity.class, "Electrician");
        click(edit.findViewById(R.id.txt_join_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March; this is why the screen is
        // expected to show 2025-03-14.
        date.updateDate(2025, 2, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the date and the picked group confirms that the edit screen holds both
        // values before saving.
        waitFor(edit, "2025-03-14");
        waitFor(edit, "Cable Team");

        click(waitFor(edit, "保存"));
        // The detail joins work type and group into one text, "Electrician/Cable Team", so it is
        // looked for as a whole.
        for (String shown : new String[] {"13611112222", "Electrician/Cable Team", "班组长", "2025-03-14"}) {
            waitFor(detail, shown);
        }
        // A successful save both finishes the edit screen and leaves the "保存成功" toast.
        assertTrue(finished(edit));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editRefusesAMalformedPhone() {
        // "1361111" has seven digits against the eleven of the accepted number above, so the input
        // screen toasts an error and stays open.
        WorkEditActivity edit = edit(detail("inout-v3"));
        WorkEditInputActivity input = input(edit, R.id.txt_phone, "1361111");
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    /**
     * Sets the auto-exit switch and day count, taps "确定", and returns the screen so callers can
     * check whether it finished.
     */
    private static AutoOutActivity autoOut(WorkEditActivity edit, boolean on, String days) {
        click(edit.findViewById(R.id.txt_auto_out));
        AutoOutActivity autoOut = next(edit, AutoOutActivity.class);
        ((SwitchCompat) autoOut.findViewById(R.id.sh_auth)).setChecked(on);
        ((EditText) autoOut.findViewById(R.id.editDay)).setText(days);
        click(waitFor(autoOut, "确定"));
        return autoOut;
    }

    @Test
    public void autoExitDaysAreSavedAndTheSwitchOffTurnsItOff() {
        WorkDetailActivity detail = detail("inout-v4");
        WorkEditActivity edit = edit(detail);
        // With the switch on and 7 days, the screen finishes and the label appears on both the
        // edit screen and the detail.
        assertTrue(finished(autoOut(edit, true, "7")));
        waitFor(edit, "7天未考勤自动退场");
        waitFor(detail, "7天未考勤自动退场");

        // A fresh edit screen is opened from the same detail for the second change.
        edit = edit(detail);
        // The day count is still 7 here; only the switch is off, yet the label must vanish from
        // the detail.
        assertTrue(finished(autoOut(edit, false, "7")));
        View decor = detail.getWindow().getDecorView();
        // Idles until no view in the detail's whole tree carries the label any more.
        TestBackend.idleUntil(() -> text(decor, "7天未考勤自动退场") == null);
        assertNull(text(decor, "7天未考勤自动退场"));
    }

    @Test
    public void autoExitRefusesDaysOutsideOneToThirty() {
        // 31 is one past the upper end of 1 to 30, so the screen shows the range toast and does
        // not finish.
        AutoOutActivity autoOut = autoOut(edit(detail("inout-v4")), true, "31");
        assertEquals("请输入1-30之间的整数", ShadowToast.getTextOfLatestToast());
        assertFalse(autoOut.isFinishing());
    }
}
