/*
 * Exercises the alarm screens against the seeded backend in one long test. A first WarningActivity
 * narrows three pending alarms by search text, by a type picked on WarningTypeListActivity and by
 * a day from the date dialog, and reads the count label after each step. A second instance opens
 * two WarningCancelActivity screens on the same alarm. It handles the alarm through the first with
 * a note and checks that the second is refused. A third instance, started with an extra, shows the
 * handled alarms.
 */
package com.zennebex.enterprise.helmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.hatlocation.WarningActivity;
import com.zennebex.enterprise.ui.hatlocation.WarningCancelActivity;
import com.zennebex.enterprise.ui.hatlocation.WarningTypeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helmet alarms: the pending list filtered by name, type and day; one handled with a note. */
@RunWith(RobolectricTestRunner.class)
public class WarningTest {

    @Test
    public void filtersNarrowPendingAlarmsAndAHandledOneMovesToTheHandledList() {
        TestBackend.login();
        WarningActivity pending = Robolectric.buildActivity(WarningActivity.class).setup().get();
        RecyclerView list = pending.findViewById(R.id.recycler_view);
        Screens.waitFor(pending, "共3条告警");

        ((EditText) pending.findViewById(R.id.edit_search)).setText("李");
        Screens.waitFor(pending, "共2条告警");
        TestBackend.click(pending.findViewById(R.id.txt_type));
        // The request is only peeked, not taken, so Screens.next can still start the type screen.
        // The same intent is needed later to hand back its result.
        Intent request = shadowOf(pending).peekNextStartedActivityForResult().intent;
        WarningTypeListActivity types = Screens.next(pending, WarningTypeListActivity.class);
        Screens.clickRow(types.findViewById(R.id.recycler_view), "越界");
        TestBackend.click(Screens.text(types.getWindow().getDecorView(), "确定"));
        ShadowActivity chosen = shadowOf(types);
        // The picker's result is passed back by hand, because the two separately built activities
        // do not return results to each other.
        shadowOf(pending).receiveResult(request, chosen.getResultCode(), chosen.getResultIntent());
        Screens.waitFor(pending, "共1条告警");
        assertEquals("李四 13900000001", Screens.rows(list, R.id.tvWorkerInfo));
        TestBackend.click(pending.findViewById(R.id.txt_time));
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A day on which the one remaining alarm does not fall, so the count drops to zero.
        day.updateDate(2026, 11, 14);
        TestBackend.click(day.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitFor(pending, "共0条告警");

        // handled with a note: gone from the pending list, in the handled one
        WarningActivity all = Robolectric.buildActivity(WarningActivity.class).setup().get();
        RecyclerView rows = all.findViewById(R.id.recycler_view);
        Screens.waitFor(all, "共3条告警");
        // Clicking the same row twice opens two cancel screens for one alarm; the second is kept
        // to try handling the alarm after the first succeeds.
        TestBackend.click(rows.getChildAt(0).findViewById(R.id.llCheckBox));
        WarningCancelActivity cancel = Screens.next(all, WarningCancelActivity.class);
        TestBackend.click(rows.getChildAt(0).findViewById(R.id.llCheckBox));
        WarningCancelActivity late = Screens.next(all, WarningCancelActivity.class);
        assertEquals("脱帽", ((android.widget.TextView) cancel.findViewById(R.id.txt_warning_type)).getText().toString());
        ((EditText) cancel.findViewById(R.id.txt_note)).setText("已提醒佩戴");
        TestBackend.click(Screens.text(cancel.getWindow().getDecorView(), "确认解除"));
        TestBackend.idleUntil(cancel::isFinishing);
        assertEquals("已解除告警", ShadowToast.getTextOfLatestToast());
        // The pending screen refreshes after the alarm is handled and now counts two.
        Screens.waitFor(all, "共2条告警");
        // a second screen on the same alarm is told it is handled already, and stays
        TestBackend.click(Screens.text(late.getWindow().getDecorView(), "确认解除"));
        TestBackend.idleUntil(() -> "该告警已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该告警已处理", ShadowToast.getTextOfLatestToast());
        assertFalse(late.isFinishing());

        // Built with this extra, the screen lists two handled alarms, and their rows have no
        // handling box.
        WarningActivity handled = Robolectric.buildActivity(WarningActivity.class, new Intent().putExtra("", 0)).setup().get();
        RecyclerView done = handled.findViewById(R.id.recycler_view);
        Screens.waitFor(handled, "共2条告警");
        assertEquals("李四 13900000001|王五 13900000002", Screens.rows(done, R.id.tvWorkerInfo));
        assertFalse(done.getChildAt(0).findViewById(R.id.llCheckBox).isShown());
    }
}
