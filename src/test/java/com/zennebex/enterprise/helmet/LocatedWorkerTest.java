/*
 * Checks the located-worker screens. The first test builds WorkerListActivity for one project,
 * reads the row statuses, filters by search text, and sends a voice message to the checked worker,
 * inspecting the ID_LIST extra. It then opens WorkerLocationActivity from the row, reads the
 * marker dialog, picks a day and draws that day's track. The second test builds
 * WorkerLocationActivity directly from IN_OUT_UUID extras to see the messages for a worker with no
 * position and for a day with no track.
 */
package com.zennebex.enterprise.helmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.ui.hatlocation.SendVoiceActivity;
import com.zennebex.enterprise.ui.hatlocation.WorkerListActivity;
import com.zennebex.enterprise.ui.hatlocation.WorkerLocationActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Located workers: the project's list, and one worker's last position and track on a picked day. */
@RunWith(RobolectricTestRunner.class)
public class LocatedWorkerTest {

    @Test
    public void listedWorkerShowsLastPositionAndTrackOfPickedDay() {
        TestBackend.login();
        // The project is passed as the PROJECT_UUID extra, just as the hub's entries pass it.
        WorkerListActivity workers = Robolectric.buildActivity(WorkerListActivity.class,
                new Intent().putExtra("PROJECT_UUID", "project-1")).setup().get();
        RecyclerView list = workers.findViewById(R.id.recycler_view);
        Screens.waitFor(workers, "王五");
        // One status per row, joined by a bar, so exactly two rows are listed.
        assertEquals("在线|未受控", Screens.rows(list, R.id.qrb_status));
        ((EditText) workers.findViewById(R.id.edit_search)).setText("王");
        // Typing one character narrows the list to the single matching worker.
        TestBackend.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("王五", Screens.rows(list, R.id.tv_name));

        // checked workers get a voice message; a row opens the worker's position
        TestBackend.click(list.getChildAt(0).findViewById(R.id.radio));
        TestBackend.click(Screens.text(workers.getWindow().getDecorView(), "发送语音"));
        Intent voice = shadowOf(workers).getNextStartedActivity();
        assertEquals(SendVoiceActivity.class.getName(), voice.getComponent().getClassName());
        assertEquals(List.of("860000000000002"), voice.getStringArrayListExtra("ID_LIST"));
        // A click on the row's content, not its radio, opens the worker's position.
        TestBackend.click(list.getChildAt(0).findViewById(R.id.content));
        WorkerLocationActivity location = Screens.next(workers, WorkerLocationActivity.class);

        MapView map = location.findViewById(R.id.map_view);
        AMap amap = map.getMap();
        // A single marker stands for the worker's last position.
        TestBackend.idleUntil(() -> amap.getMapScreenMarkers().size() == 1);
        Screens.tapMarkerAtCentre(map);
        // The info dialog is tagged with the activity's simple name.
        DialogFragment info = (DialogFragment) location.getSupportFragmentManager().findFragmentByTag("WorkerLocationActivity");
        Screens.waitFor(info.requireView(), "姓名：王五");
        Screens.waitFor(info.requireView(), "不受控");
        // Dismissed before the day is picked.
        info.dismiss();

        TestBackend.click(location.findViewById(R.id.txt_time));
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate months are zero-based, so 11 picks 2026-12-11.
        day.updateDate(2026, 11, 11);
        TestBackend.click(day.getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.click(location.findViewById(R.id.btn_show));
        TestBackend.idleUntil(() -> amap.getPolylines().size() == 1);
        // The picked day's track is drawn as a single polyline of two points.
        assertEquals(2, amap.getPolylines().get(0).getPoints().size());
        // Drawing the track still leaves exactly one marker on the map.
        assertTrue(amap.getMapScreenMarkers().size() == 1);
    }

    @Test
    public void missingPositionOrTrackIsSaid() {
        TestBackend.login();
        // a worker without a helmet: no position, and no track is asked for
        WorkerLocationActivity none = Robolectric.buildActivity(WorkerLocationActivity.class,
                new Intent().putExtra("IN_OUT_UUID", "inout-3")).setup().get();
        // A worker without a helmet gets this text instead of a marker.
        Screens.waitFor(none, "该人员没有定位数据");
        // Reset so that a toast shown while loading cannot count; a null afterwards shows the
        // click raised no toast.
        ShadowToast.reset();
        TestBackend.click(none.findViewById(R.id.btn_show));
        assertNull(ShadowToast.getTextOfLatestToast());

        // a day without positions (today's): said so, the last position stays
        WorkerLocationActivity some = Robolectric.buildActivity(WorkerLocationActivity.class,
                new Intent().putExtra("IN_OUT_UUID", "inout-2")).setup().get();
        AMap amap = ((MapView) some.findViewById(R.id.map_view)).getMap();
        // The last position is drawn before the track is asked for.
        TestBackend.idleUntil(() -> amap.getMapScreenMarkers().size() == 1);
        TestBackend.click(some.findViewById(R.id.btn_show));
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast reports that no track exists for the day.
        assertEquals("当前时间暂无轨迹信息", ShadowToast.getTextOfLatestToast());
        // The marker of the last position is still there after the empty track.
        assertEquals(1, amap.getMapScreenMarkers().size());
    }
}
