package com.zennebex.enterprise.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.api.MessageService;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.stubserver.RegistrationApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives the registration screens as a user does. */
final class Ui {
    private Ui() {
    }

    /**
     * Logged in with this area's own project chosen (so registrations leave the other areas' data
     * alone), no screens left from earlier tests, and the given quota bought.
     */
    static void loginWithQuota(int quota) {
        TestBackend.login();
        TestBackend.clearActivities();
        LoginUserEntity user = LoginCache.getLoginUser();
        ProjectEntity project = new ProjectEntity();
        project.setProjectUuid("project-r");
        project.setProjectName("Hillside School Annex");
        user.setCheckProject(project);
        user.setCloudProject(project);
        LoginCache.saveLoginUser(user);
        RegistrationApi.setOnlineQuota(quota);
        RegistrationApi.setLowFaceSimilarity(false);
    }

    /** Waits for the activity to start another, checks that it is of the type, returns its intent. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        TestBackend.idleUntil(() -> peekStarted(from) != null);
        Intent intent = peekStarted(from);
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        return intent;
    }

    /** The next screen started (permission requests are passed over), or null. */
    static Intent peekStarted(Activity from) {
        while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return shadowOf(from).peekNextStartedActivity();
    }

    /** The worker of that name as the stand-in stored it in this area's project (null if none). */
    static WorkDetailEntity stored(String name) {
        MessageService api = ApiFactory.getMessageService();
        for (WorkerListEntity w : api.getWorkerList("project-r", name, 3, 1, 50).blockingFirst().getResult().getList()) {
            if (name.equals(w.getWorkerName())) return api.getWorkerInfo(w.getInOutUuid()).blockingFirst().getResult();
        }
        return null;
    }

    /** A JPEG face photo on disk, as the camera fragment saves it. */
    static String facePhoto() {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getPath();
    }

    /** Opens the screen the way the app's code starts it (start gets an activity to start from). */
    static <T extends Activity> T open(Class<T> type, Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return next(host, type);
    }

    /** Starts the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The first shown view under root with exactly this text, or null. */
    static TextView text(View root, String text) {
        return TestBackend.text(root, text);
    }

    /** Waits until the text shows in the activity and returns its view. */
    static TextView waitFor(Activity activity, String text) {
        return TestBackend.waitFor(activity, text);
    }

    static void click(Activity activity, int id) {
        TestBackend.click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view with this text in a dialog on screen, once one shows it (loading dialogs come and go). */
    static TextView inDialog(String text) {
        TestBackend.idleUntil(() -> findInDialogs(text) != null);
        return findInDialogs(text);
    }

    private static TextView findInDialogs(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView view = d.isShowing() ? text(d.getWindow().getDecorView(), text) : null;
            if (view != null) return view;
        }
        return null;
    }

    static boolean dialogSays(String text) {
        return inDialog(text) != null;
    }

    /** Clicks the action of the dialog on screen. */
    static void confirm(String action) {
        TextView button = inDialog(action);
        assertNotNull("no dialog action " + action, button);
        TestBackend.click(button);
    }

    /** Lays the list out and clicks the row showing the text. */
    static void clickRow(RecyclerView list, String text) {
        TestBackend.idleUntil(() -> row(list, text) != null);
        View row = row(list, text);
        assertNotNull("no row " + text, row);
        TestBackend.click(row);
    }

    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }
}
