/*
 * Hosts the index screen: a toolbar and a head child fragment above an X5 web view showing a
 * per-user H5 home page. onViewReady binds and configures the web view. loadHomePage then loads
 * the page each time an OnIndexProjectChangeEvent arrives. After each load an injected script
 * calls JsBridge, which sizes the view to the content height.
 */
package com.zennebex.enterprise.ui.index

import android.annotation.SuppressLint
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import com.zennebex.commlibrary.util.StringUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.api.EnterpriseUrls
import com.zennebex.enterprise.api.H5Urls
import com.zennebex.enterprise.cache.LoginCache
import com.zennebex.enterprise.event.OnIndexProjectChangeEvent
import com.zennebex.enterprise.ui.base.BaseFragment
import com.zennebex.enterprise.widget.X5WebView
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndexFragment : BaseFragment() {

    /**
     * Bound in onViewReady and cleared in onDestroyView; every use is a safe call, so work after
     * the view is gone does nothing.
     */
    private var webView: X5WebView? = null

    @SuppressLint("SetJavaScriptEnabled", "WrongConstant")
    private fun setupWebView() {
        try {
            webView?.setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                    super.onProgressChanged(webView, newProgress)
                    // At 100 percent, ask the page to report its body height through the App
                    // bridge; onPageFinished sends the same script.
                    if (newProgress == 100) {
                        this@IndexFragment.webView?.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)")
                    }
                }
            })
            webView?.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                    if (url == null || url.isBlank()) {
                        WebViewActivity2.start(activity, EnterpriseUrls.getUserUrl(LoginCache.getLoginUser().account.uuid))
                        return true
                    }
                    if (url.contains("/enterprise")) {
                        WebViewActivity2.start(activity, EnterpriseUrls.getUserUrl(LoginCache.getLoginUser().account.uuid))
                        return true
                    }
                    this@IndexFragment.webView?.loadUrl(url)
                    return true
                }

                override fun onPageFinished(webView: WebView?, url: String?) {
                    webView?.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)")
                    super.onPageFinished(webView, url)
                }

                // Cancels the request on any certificate error, so such pages do not load.
                override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler, error: SslError?) {
                    sslErrorHandler.cancel()
                }
            })
            // The name "App" must match what the injected resize script calls.
            webView?.addJavascriptInterface(JsBridge(), "App")
            val settings = webView?.settings
            settings?.setAllowFileAccess(true)
            settings?.setSupportZoom(true)
            settings?.setBuiltInZoomControls(true)
            settings?.setUseWideViewPort(true)
            settings?.setSupportMultipleWindows(false)
            settings?.setAppCacheEnabled(true)
            settings?.setDomStorageEnabled(true)
            settings?.setJavaScriptEnabled(true)
            settings?.setGeolocationEnabled(true)
            settings?.setCacheMode(2)
            settings?.setLoadWithOverviewMode(true)
            CookieSyncManager.createInstance(context)
            CookieSyncManager.getInstance().sync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadHomePage() {
        val loginUser = LoginCache.getLoginUser()
        // Uses an empty project id when the selected index project is the company itself; nothing
        // loads if the built URL is empty.
        val buildH5Url = H5Urls.buildH5Url(true, loginUser.account.uuid,
                if (loginUser.checkIndexProject.isCompany) "" else loginUser.checkIndexProject.projectUuid)
        if (!StringUtils.isEmpty(buildH5Url)) {
            webView?.loadUrl(buildH5Url)
        }
    }

    override fun initViews() {
        super.initViews()
        // Stays registered until onDestroy, so events arriving after onDestroyView meet a null
        // webView and are ignored.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    /**
     * Delivered on the main thread; this is the only caller of the private loadHomePage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProjectCheckChangeEvent(event: OnIndexProjectChangeEvent) {
        loadHomePage()
    }

    override fun onResume() {
        webView?.onResume()
        super.onResume()
    }

    override fun onViewReady(view: View?) {
        super.onViewReady(view)
        if (view != null) {
            // Must be assigned before setupWebView, whose safe calls would otherwise skip all
            // setup.
            this.webView = view.findViewById(R.id.wv_index)
            childFragmentManager.beginTransaction().replace(R.id.fl_toolbar, IndexToolBarFragment.newInstance()).commit()
            childFragmentManager.beginTransaction().replace(R.id.fl_head, IndexHead2Fragment.newInstance()).commit()
            setupWebView()
        }
    }

    override fun getLayoutId() = R.layout.fragment_index

    // Called from the page script to fit the web view's height to the page content.
    inner class JsBridge {

        private fun resizeLayout(indexFragment: IndexFragment, height: Float) {
            // Keeps full screen width and converts the page's CSS height to pixels by density;
            // height 600 at density 2.0 gives 1200 px.
            indexFragment.webView?.layoutParams = FrameLayout.LayoutParams(
                    indexFragment.resources.displayMetrics.widthPixels,
                    (resources.displayMetrics.density * height).toInt())
        }

        @JavascriptInterface
        fun resize(height: Float) {
            // Page scripts call this off the UI thread, so the layout change is posted there; if
            // detached, activity is null and nothing runs.
            activity?.runOnUiThread { resizeLayout(this@IndexFragment, height) }
        }
    }

    companion object {

        /**
         * Created on first read and reused after that.
         */
        val INSTANCE by lazy { IndexFragment() }
    }
}
