// Stand-in for the Tencent X5 WebView SDK (not served by the registry): hands on to android.webkit; only the members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
    }

    private QbSdk() {
    }

    /** The X5 core is the platform WebView here, which needs no loading: nothing to prepare. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
    }
}
