// Stand-in for the Tencent X5 WebView SDK (not served by the registry): hands on to android.webkit; only the members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

/** Writes the WebView cookies to storage, through the platform CookieManager. */
public class CookieSyncManager {
    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) instance = new CookieSyncManager();
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called before CookieSyncManager::getInstance()");
        return instance;
    }

    public void sync() {
        CookieManager.getInstance().flush();
    }
}
