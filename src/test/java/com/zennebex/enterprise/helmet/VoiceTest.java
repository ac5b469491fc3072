/*
 * Drives the voice-message screens against the test backend. One test opens the history for
 * project-1 and plays a seeded recording, with every media source faked at two seconds. Another
 * goes from a worker's detail screen to the send screen, sends a template and then a recording,
 * and opens the history filtered to that worker. The third holds the record button too briefly and
 * expects the recording to be dropped. recordFor is the shared gesture: it grants the microphone,
 * opens the record dialog and presses its button for a chosen time.
 */
package com.zennebex.enterprise.helmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.cache.HelmetCache;
import com.zennebex.enterprise.ui.hatlocation.SendVoiceActivity;
import com.zennebex.enterprise.ui.hatlocation.VoiceHistoryActivity;
import com.zennebex.enterprise.ui.record.AudioRecorderManager;
import com.zennebex.enterprise.ui.worker.WorkDetailActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Voice messages to helmets: the history with playback, sending a template or a recording. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    @Test
    public void historyListsProjectMessagesAndPlaysARecording() {
        TestBackend.login();
        // History is scoped to the checked project held in HelmetCache, so that project is set
        // before the screen starts.
        HelmetCache.INSTANCE.setCheckProjectUuid("project-1");
        // Every media source reports a 2000 ms duration, so playback ends within the three seconds
        // idled below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        VoiceHistoryActivity history = Robolectric.buildActivity(VoiceHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        Screens.waitFor(history, "请正确佩戴安全帽");
        // newest first: the seed's three last (other tests may have sent more)
        assertTrue(Screens.rows(list, R.id.tvToPerson).endsWith("李四|王五|李四"));
        // Index of the bottom attached row, which is the oldest seeded message given the
        // newest-first order.
        int last = list.getChildCount() - 1;
        assertEquals("4秒", ((TextView) list.getChildAt(last).findViewById(R.id.tvTimeLength)).getText().toString());

        // Tapping the voice icon starts playback; cbSelect shows while it plays and hides again
        // once the two-second clip completes.
        TestBackend.click(list.getChildAt(last).findViewById(R.id.ivVoice));
        assertTrue(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.cbSelect).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.cbSelect).isShown());
    }

    @Test
    public void templateAndRecordingGoToTheHelmetAndIntoItsHistory() throws Exception {
        TestBackend.login();
        HelmetCache.INSTANCE.setCheckProjectUuid("project-1");
        WorkDetailActivity worker = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent().putExtra("PARAM_INOUT_UUID", "inout-2")).setup().get();
        Screens.waitFor(worker, "王五");
        TestBackend.click(worker.findViewById(R.id.ly_worker_send_voice));
        SendVoiceActivity send = Screens.next(worker, SendVoiceActivity.class);

        Screens.clickRow(send.findViewById(R.id.recycler_view), "请注意高空作业安全");
        // This confirmation dialog uses the same fragment tag as the record dialog that recordFor
        // looks up later.
        DialogFragment confirm = (DialogFragment) send.getSupportFragmentManager().findFragmentByTag("SendVoiceActivity");
        TestBackend.click(confirm.requireView().findViewById(R.id.btn_submit));
        TestBackend.idleUntil(() -> "语音发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("语音发送成功", ShadowToast.getTextOfLatestToast());

        // A 1600 ms hold, long enough to keep the recording; the record button is gone once it is
        // released.
        View record = recordFor(send, 1600);
        assertFalse(record.isShown());
        // Puts bytes with an AMR header at the recorder's current path, so a file exists there
        // when the recording is sent.
        Files.write(new File(AudioRecorderManager.getInstance().getFilePath()).toPath(), "#!AMR\n voice".getBytes());
        assertTrue(send.findViewById(R.id.ly_play).isShown());
        // Clears the earlier success toast, so the wait below ends only on the toast that this
        // send produces.
        ShadowToast.reset();
        TestBackend.click(send.findViewById(R.id.btn_send));
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("语音发送成功", ShadowToast.getTextOfLatestToast());

        TestBackend.click(Screens.text(send.getWindow().getDecorView(), "发送记录"));
        VoiceHistoryActivity history = Screens.next(send, VoiceHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        Screens.waitFor(history, "请注意高空作业安全");
        // The history opened from here lists only this worker: the two messages just sent and the
        // one seeded message for them.
        assertEquals("王五|王五|王五", Screens.rows(list, R.id.tvToPerson));
        assertTrue(list.getChildAt(0).findViewById(R.id.ivVoice).isShown());
        // The newest row is the recording, and its tvAmount text is empty.
        assertEquals("", Screens.rows(list, R.id.tvAmount).split("\\|")[0]);
    }

    @Test
    public void recordingShorterThanTheMinimumIsDropped() throws Exception {
        TestBackend.login();
        SendVoiceActivity send = Robolectric.buildActivity(SendVoiceActivity.class).setup().get();
        View button = recordFor(send, 0);
        assertEquals("录制时间太短", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isShown());
        // A recording that is too short leaves no file at the recorder's path and no play bar.
        assertFalse(new File(AudioRecorderManager.getInstance().getFilePath()).exists());
        assertFalse(send.findViewById(R.id.ly_play).isShown());
    }

    /** Opens the recorder (granting the microphone), holds its button till the long press and millis more, releases it. */
    private static View recordFor(SendVoiceActivity send, long millis) throws InterruptedException {
        // Tapping layout_voice asks for the microphone. The grant is set on the shadow application
        // and then delivered straight to onRequestPermissionsResult with request code 222, after
        // which the record dialog is looked up.
        TestBackend.click(send.findViewById(R.id.layout_voice));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        send.onRequestPermissionsResult(222, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestBackend.idleUntil(() -> true);
        DialogFragment dialog = (DialogFragment) send.getSupportFragmentManager().findFragmentByTag("SendVoiceActivity");
        View button = dialog.requireView().findViewById(R.id.imbRecord);
        // Path before the press; a changed path after the long-press delay shows that a new
        // recording has started.
        String before = AudioRecorderManager.getInstance().getFilePath();
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotEquals(before, AudioRecorderManager.getInstance().getFilePath());
        // Both the wall clock and the main looper's clock move on by millis, so the hold counts
        // whichever clock the recorder reads.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The release carries event time millis to match the hold; with millis 0 it comes right
        // after the long press.
        button.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 10, 10, 0));
        TestBackend.idleUntil(() -> true);
        return button;
    }
}
