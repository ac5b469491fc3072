package com.zennebex.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennebex.commlibrary.activity.ActivityManager;
import com.zennebex.commlibrary.retrofit.RetrofitClient;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginEntity;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.util.encrypt.EncryptUtils;
import com.zennebex.stubserver.StubServer;

import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once per test JVM on a free loopback port and points the app's base
 * URLs at it, before App or the URL classes first read them.
 */
public final class TestBackend {
    private TestBackend() {
    }

    private static Object testApp;
    /** The running stand-in, for tests that add rows to its data (under the data's lock) or read what it stored. */
    public static StubServer server;

    public static synchronized void start() {
        if (testApp != org.robolectric.RuntimeEnvironment.getApplication()) { // a new test
            testApp = org.robolectric.RuntimeEnvironment.getApplication();
            if (server != null) settle(); // answers to an earlier test's requests go to its screens
            enableClicks();
        }
        if (System.getProperty("enterprise.baseUrl") != null) return;
        server = StubServer.start(0);
        System.setProperty("enterprise.baseUrl", server.baseUrl());
        System.setProperty("enterprise.webUrl", "http://127.0.0.1:" + server.port() + "/enterprise");
    }

    /**
     * Logs the seed account in through the real AccountService and stores it as LoginModelImpl
     * does, with the seed project chosen as the checked, index and cloud project.
     */
    public static void login() {
        start();
        LoginEntity login = ApiFactory.getAccountService()
                .login("13800138000", EncryptUtils.encrypt("123456")).blockingFirst().getResult();
        LoginCache.updateAccount(login.getUserDto());
        LoginCache.setToken(login.getToken());
        LoginUserEntity user = LoginCache.getLoginUser();
        ProjectEntity project = new ProjectEntity();
        project.setProjectUuid("project-1");
        project.setProjectName("Riverside Office Tower");
        user.setCheckProject(project);
        user.setCheckIndexProject(project);
        user.setCloudProject(project);
        LoginCache.saveLoginUser(user);
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts re-enables them; an earlier test's
     * looper may have been reset before that ran. Also starts each test with a fresh EventBus.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // the default EventBus is static too: screens of earlier tests would still get events
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page a web view would load from the URL; fails unless the server answers 200. */
    public static String get(String url) {
        try {
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            org.junit.Assert.assertEquals(url, 200, page.getResponseCode());
            return new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Clicks the view as a user does and lets the main looper run what the click posted. */
    public static void click(android.view.View view) {
        view.performClick();
        idleUntil(() -> true);
    }

    /** Drops the activities that earlier tests left in the app's ActivityManager (a static list). */
    public static void clearActivities() {
        ActivityManager manager = ActivityManager.getInstance();
        while (manager.getTopActivity() != null) manager.remove(manager.getTopActivity());
    }

    /**
     * Runs the main looper until none of the app's requests has been in flight for 200 ms, so that
     * no answer to an earlier request can still overwrite a screen.
     */
    public static void settle() {
        okhttp3.Dispatcher calls;
        try {
            java.lang.reflect.Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(RetrofitClient.getInstance())).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int[] quiet = {0};
        idleUntil(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 20);
    }

    /** Runs the main looper until the condition holds (requests finish on other threads). */
    public static void idleUntil(BooleanSupplier done) {
        idleUntil(done, 10_000);
    }

    private static void idleUntil(BooleanSupplier done, long millis) {
        for (long waited = 0; !done.getAsBoolean() && waited < millis; waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root with exactly this text, or null. */
    public static android.widget.TextView text(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown()
                && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the text shows in the activity and returns its view. */
    public static android.widget.TextView waitFor(android.app.Activity activity, String text) {
        idleUntil(() -> text(activity.getWindow().getDecorView(), text) != null);
        android.widget.TextView view = text(activity.getWindow().getDecorView(), text);
        org.junit.Assert.assertNotNull("not shown: " + text, view);
        return view;
    }
}
