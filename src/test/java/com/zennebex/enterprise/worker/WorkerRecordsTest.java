/*
 * Read-only checks on project-w, reached from the main screen's workers tab. They cover the
 * real-name and not-real-name lists, keyword search, a worker's detail fields with the intents its
 * links start, and the detail of an unknown entry. No test changes records, so all of them see the
 * same seed data whatever their order. The names helper reads a list's adapter data into one
 * string in adapter order. This way a list's contents and their order are asserted in one
 * comparison.
 */
package com.zennebex.enterprise.worker;

import static com.zennebex.enterprise.worker.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.enterprise.ui.attendance.AttendanceInfoActivity;
import com.zennebex.enterprise.ui.authentication.real.ReAuthOptionActivity;
import com.zennebex.enterprise.ui.hatlocation.SendVoiceActivity;
import com.zennebex.enterprise.ui.hatlocation.WorkerLocationActivity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.worker.WorkDetailActivity;
import com.zennebex.enterprise.ui.worker.WorkEditActivity;
import com.zennebex.enterprise.ui.worker.WorkListIsRealActivity;
import com.zennebex.enterprise.ui.worker.WorkerSearchActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name lists, search and the worker detail, on the read-only project-w of seed-worker.json. */
@RunWith(RobolectricTestRunner.class)
public class WorkerRecordsTest {

    /**
     * Main screen on its workers tab, set up before each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        loginWith("project-w", "Harbour Warehouse");
        main = workersTab();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Reads adapter data rather than views, so rows that are not laid out still count; e.g. two
     * workers give "孙一 郑四", and an empty list gives "" after trim.
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        // The casts require a BaseQuickAdapter whose items are WorkerListEntity.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.append(((WorkerListEntity) item).getWorkerName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void realAndNotRealListsAndSearchFromTheWorkersTab() {
        // Both lists open as WorkListIsRealActivity; only the entry tapped on the tab (ll_real or
        // ll_no_real) tells them apart.
        main.findViewById(R.id.ll_real).performClick();
        WorkListIsRealActivity real = next(main, WorkListIsRealActivity.class);
        waitFor(real, "郑四");
        assertEquals("孙一 郑四", names(real.findViewById(R.id.recycler_view)));

        main.findViewById(R.id.ll_no_real).performClick();
        WorkListIsRealActivity notReal = next(main, WorkListIsRealActivity.class);
        waitFor(notReal, "吴三");
        assertEquals("周二 吴三", names(notReal.findViewById(R.id.recycler_view)));

        main.findViewById(R.id.iv_search).performClick();
        WorkerSearchActivity search = next(main, WorkerSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("吴");
        // Search is triggered by an Enter key-up event from the keyword field, and the result must
        // hold only the one matching worker.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(search, "吴三");
        assertEquals("吴三", names(search.findViewById(R.id.recycler_view)));
    }

    @Test
    public void detailShowsTheRecordAndItsLinksOpenTheirScreens() {
        main.findViewById(R.id.ll_real).performClick();
        WorkListIsRealActivity real = next(main, WorkListIsRealActivity.class);
        tapRow(waitFor(real, "孙一"));
        WorkDetailActivity detail = next(real, WorkDetailActivity.class);
        // Type and group show joined by a slash; waiting for it first makes sure the record has
        // loaded before the other fields are checked.
        waitFor(detail, "Steel fixer/Framing Team");
        for (String shown : new String[] {"孙一", "已实名", "男", "Harbour Warehouse", "110101198607150012",
                "13700000001", "汉", "2026-10-08", "1986-07-15", "13700000009", "6222020000000001", "工人"}) {
            waitFor(detail, shown);
        }

        // Each link is checked by the intent it starts and that intent's extras, without running
        // the target screen.
        click(detail.findViewById(R.id.ly_worker_attendance));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AttendanceInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("worker-w1", intent.getStringExtra("PARAM_WORK_UUID"));
        click(detail.findViewById(R.id.ly_worker_send_voice));
        intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SendVoiceActivity.class.getName(), intent.getComponent().getClassName());
        // The voice screen gets a one-element list of device ids plus the entry uuid.
        assertEquals("[860000000000101]", intent.getStringArrayListExtra("ID_LIST").toString());
        assertEquals("inout-w1", intent.getStringExtra("IN_OUT_UUID"));
        click(detail.findViewById(R.id.ly_worker_location));
        intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(WorkerLocationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("inout-w1", intent.getStringExtra("IN_OUT_UUID"));
        assertEquals("孙一", intent.getStringExtra("NAME"));
        waitFor(detail, "编辑").performClick();
        intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(WorkEditActivity.class.getName(), intent.getComponent().getClassName());
        // The edit intent carries the whole detail entity as a Serializable extra, checked here by
        // its entry uuid.
        assertEquals("inout-w1", ((WorkDetailEntity) intent.getSerializableExtra("PARAM_WORK_ENTITY")).getInOutUuid());

        // inout-w2 is not real-name verified: tapping "未实名认证" asks for confirmation, and "去认证"
        // opens the re-verification screen with that worker's entity.
        WorkDetailActivity notReal = detail("inout-w2");
        click(waitFor(notReal, "未实名认证"));
        confirm("去认证");
        intent = shadowOf(notReal).getNextStartedActivity();
        assertEquals(ReAuthOptionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("周二", ((WorkDetailEntity) intent.getSerializableExtra("PARAM_WORK_ENTITY")).getWorkerName());
    }

    @Test
    public void detailOfAnUnknownEntryShowsTheServerMessage() {
        // For an unknown entry the server's message is shown and the name field stays empty.
        WorkDetailActivity unknown = detail("inout-none");
        waitFor(unknown, "人员不存在");
        TextView name = unknown.findViewById(R.id.txt_worker_name);
        assertEquals("", name.getText().toString());
    }
}
