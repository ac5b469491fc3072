package com.zennebex.enterprise.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.enterprise.ui.worker.WorkDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Small helpers for driving the worker screens as a user does. */
final class Screens {
    /** Screens a test started; closeAll destroys them so they stop receiving events in later tests. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    static void closeAll() {
        List<ActivityController<?>> all = new ArrayList<>(started);
        started.clear();
        for (int i = all.size() - 1; i >= 0; i--) all.get(i).close();
    }

    /** Waits until the activity finishes itself. */
    static boolean finished(Activity activity) {
        TestBackend.idleUntil(activity::isFinishing);
        return activity.isFinishing();
    }

    /** Logs in and makes the project the chosen one, as the project switcher stores it. */
    static void loginWith(String uuid, String name) {
        TestBackend.login();
        TestBackend.clearActivities();
        LoginUserEntity user = LoginCache.getLoginUser();
        ProjectEntity project = new ProjectEntity();
        project.setProjectUuid(uuid);
        project.setProjectName(name);
        user.setCheckProject(project);
        LoginCache.saveLoginUser(user);
    }

    /** Starts the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The detail screen of a site entry, as the lists open it. */
    static WorkDetailActivity detail(String inOutUuid) {
        return start(WorkDetailActivity.class,
                new Intent(app(), WorkDetailActivity.class).putExtra("PARAM_INOUT_UUID", inOutUuid));
    }

    /** Starts the app's main screen and opens its workers tab. */
    static MainActivity workersTab() {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main.findViewById(R.id.navItemWorker));
        return main;
    }

    /** The first view under root showing exactly this text, or null. */
    static TextView text(View root, String text) {
        return TestBackend.text(root, text);
    }

    /** Waits until the text shows in the activity and returns its view. */
    static TextView waitFor(Activity activity, String text) {
        return TestBackend.waitFor(activity, text);
    }

    /** Clicks the action of the dialog shown last. */
    static void confirm(String action) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        text(dialog.getWindow().getDecorView(), action).performClick();
    }

    /** The list row (a child of the RecyclerView) that shows the text. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Clicks and lets the main thread run (ButterKnife ignores a second click before that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that holds the view. */
    static void tapRow(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }
}
