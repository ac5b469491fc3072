/*
 * Hosts one X5WebView that shows a URL passed in the launch intent and lets the page close the
 * screen. start stores the URL under the "url" extra, and initData reads it back and passes it to
 * loadUrl, while initView sets up the view through initWebView. Links open inside the same view,
 * which builds the history that onBackPressed walks back through. Pause, resume and destroy are
 * forwarded to the web view.
 */
package com.zennebex.enterprise.ui.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.enterprise.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity2 extends BaseActivity {

    /**
     * Filled in by WebViewActivity2_ViewBinding; it is null before binding and after unbind, which
     * is why each method checks it.
     */
    @BindView(R.id.wv)
    X5WebView mWebView;

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt", "JavascriptInterface"})
    private void initWebView() {
        // With no bound view there is nothing to configure, so the client, the bridge and the
        // settings are all skipped.
        if (mWebView == null) return;
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log("sst_mark WebView url = " + url);
                // Loading the URL here and returning true keeps every link in this view instead of
                // handing it to another app, and each load adds a history entry that onBackPressed
                // can pop.
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate cannot be verified
                handler.cancel();
            }
        });

        // Page scripts reach the bridge as injectedObject, so calling
        // injectedObject.finishActivity() closes this screen.
        mWebView.addJavascriptInterface(new JsBridge(), "injectedObject");

        WebSettings webSetting = mWebView.getSettings();

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Pages load without the HTTP cache even though app cache and DOM storage are turned on
        // above.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // createInstance has to run before getInstance, which needs an existing instance to sync
        // cookies.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * The "url" extra key must match the key that initData reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity2.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url)) {
            return;
        }
        loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        initWebView();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages loaded in the web view and closes the activity only when
        // there is no history left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.background_normal);
    }

    public void loadUrl(String httpUrl) {
        if (StringUtils.isEmpty(httpUrl)) return;
        if (mWebView != null) {
            LogUtils.log("sst_mark httpUrl = " + httpUrl);
            mWebView.loadUrl(httpUrl);
        }
    }

    private class JsBridge {

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void finishActivity() {
            LogUtils.log("sst_mark From Js");
            WebViewActivity2.this.finish();
        }

    }
}
