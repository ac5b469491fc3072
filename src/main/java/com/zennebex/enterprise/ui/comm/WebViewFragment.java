/*
 * Hosts an X5 web view that shows one page: newInstance stores the URL in the arguments,
 * initArguments reads it back into url, and initViews loads it through loadUrl. onViewReady sets
 * the clients and settings, so tapped links stay in this view except loan-info links, which open a
 * separate WebViewActivity. The web view's pause, resume and destroy follow the fragment's own
 * lifecycle callbacks.
 */
package com.zennebex.enterprise.ui.comm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.enterprise.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewFragment extends BaseFragment {

    @BindView(R.id.webView) X5WebView mWebView;

    private String url;

    public static WebViewFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getString; a String round-trips under the
        // same key.
        bundle.putSerializable("PARAM_URL", url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadUrl(String url) {
        // Skips empty URLs and calls made while the view is not bound, for example before binding
        // or after the binding has set mWebView to null.
        if (!StringUtils.isEmpty(url) && mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (arguments == null) {
            return;
        }

        url = arguments.getString("PARAM_URL");
    }

    @Override
    protected void initViews() {
        super.initViews();

        // A missing argument leaves url null, so nothing is loaded.
        if (url == null) {
            return;
        }

        loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view;
    }

    @Override
    public void onDestroyView() {
        // Releases the web view's resources before the fragment's view goes away.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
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

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    protected void onViewReady(View mainView) {
        super.onViewReady(mainView);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.debug("WebView url = " + url);

                // Loan-info links open in a new WebViewActivity with a fixed title, and every
                // other link is loaded into this same view. Returning true in both branches tells
                // the web view that the fragment handled the URL itself.
                if(url.contains("/h5/applyLoanInfo")) {
                    // 跳转原生 - 贷款信息填写
                    WebViewActivity.start(getBaseActivity(), "贷款信息填写", url);
                    return true;
                } else {
                    mWebView.loadUrl(url);
                    return true;
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

        });

        // JavaScript, DOM storage, geolocation and file access are on, while zoom and multiple
        // windows are off.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Uses the android.webkit constant for the cache mode, so each page is fetched from the
        // network rather than the cache.
        webSetting.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);

        // createInstance must come before getInstance; cookies are then synced once when the view
        // is set up.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();
    }

}
