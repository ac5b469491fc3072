package com.zennebex.enterprise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginEntity;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.util.encrypt.EncryptUtils;

import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the home, my and message screens as a user does. */
final class Home {
    private Home() {
    }

    /**
     * Logged in as the given seed account (password 123456) with project-1 chosen, no screens left
     * over (their EventBus subscriptions dropped too: earlier tests never destroy their screens), and
     * MainActivity's permissions granted.
     */
    static void loginAs(String mobile) {
        TestBackend.login();
        TestBackend.clearActivities();
        try {
            for (String name : new String[] {"subscriptionsByEventType", "typesBySubscriber"}) {
                Field field = EventBus.class.getDeclaredField(name);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(EventBus.getDefault())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        LoginEntity login = ApiFactory.getAccountService().login(mobile, EncryptUtils.encrypt("123456"))
                .blockingFirst().getResult();
        LoginUserEntity user = LoginCache.getLoginUser();
        user.setAccount(login.getUserDto());
        user.setToken(login.getToken());
        LoginCache.saveLoginUser(user);
    }

    /** Starts the activity that the given one started last, after checking its class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown view under root with exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the shown view with this text, or its nearest clickable parent (a dialog action, a sheet row). */
    static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("not shown: " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        TestBackend.click(view);
    }

    /** Lays the list out tall enough to hold the row, then clicks the row's view with this id (or the row). */
    static void clickRow(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TestBackend.click(id == 0 ? row : row.findViewById(id));
    }
}
