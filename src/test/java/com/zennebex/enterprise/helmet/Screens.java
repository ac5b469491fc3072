package com.zennebex.enterprise.helmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.enterprise.TestBackend;

import org.robolectric.Robolectric;

/** Drives the helmet screens as a user does. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity that the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first shown view under root showing exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits until the text shows under root and returns its view. */
    static TextView waitFor(View root, String text) {
        TestBackend.idleUntil(() -> text(root, text) != null);
        TextView view = text(root, text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    static TextView waitFor(Activity activity, String text) {
        return waitFor(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the row of the list that shows the text (waiting for it). */
    static void clickRow(RecyclerView list, String text) {
        View view = waitFor(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        TestBackend.click(view);
    }

    /** Taps the map a little above its centre: on the marker the camera was moved to. */
    static void tapMarkerAtCentre(View map) {
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f - 5;
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        TestBackend.idleUntil(() -> true);
    }

    /** The texts of the list's rows' views with the given id, in order. */
    static String rows(RecyclerView list, int id) {
        TestBackend.idleUntil(() -> true);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            shown.append(i == 0 ? "" : "|").append(view.getText());
        }
        return shown.toString();
    }
}
