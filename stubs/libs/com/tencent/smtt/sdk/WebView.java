// Stand-in for the Tencent X5 WebView SDK (not served by the registry): hands on to android.webkit; only the members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/** The X5 WebView is the platform WebView here; X5 clients and settings are adapted to it. */
public class WebView extends android.webkit.WebView {
    private WebSettings settings;

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public WebSettings getSettings() {
        if (settings == null) settings = new WebSettings(super.getSettings());
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client == null ? new android.webkit.WebViewClient() : client.platformClient());
    }

    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client == null ? null : client.platformClient());
    }
}
