/*
 * Routes messages to android.util.Log under one tag. A process-wide flag gates them; it starts
 * false until setDebug turns it on.
 */
package com.zennebex.commlibrary.util;

import android.util.Log;

/**
 * Logs only while debug is on.
 */
public class LogUtils {
    private static final String TAG = "enterprise";
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String msg) {
        // String.valueOf makes a null message log as the text null.
        if (debug) Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        if (debug) Log.d(TAG, String.valueOf(msg));
    }
}
