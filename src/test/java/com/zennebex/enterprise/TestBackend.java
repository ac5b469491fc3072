package com.zennebex.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennebex.stubserver.StubServer;

import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once per test JVM on a free loopback port and points the app's base
 * URLs at it, before App or the URL classes first read them.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static synchronized void start() {
        if (System.getProperty("enterprise.baseUrl") != null) return;
        StubServer server = StubServer.start(0);
        System.setProperty("enterprise.baseUrl", server.baseUrl());
        System.setProperty("enterprise.webUrl", "http://127.0.0.1:" + server.port() + "/enterprise");
    }

    /** Runs the main looper until the condition holds (requests finish on other threads). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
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
}
