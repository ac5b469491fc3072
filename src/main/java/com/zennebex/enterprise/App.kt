/*
 * Application entry point that installs multidex, publishes itself as the global application, and
 * then sets up logging, directories, the login and Bluetooth caches, the Retrofit client and the
 * X5 web environment, in that order. It also serves as the RetrofitConfig, supplying itself as
 * context, the H5Urls base URL and a TokenInterceptor.
 */
package com.zennebex.enterprise

import android.app.Application
import android.content.Context

import com.zennebex.commlibrary.AppDirectories
import com.zennebex.commlibrary.retrofit.RetrofitClient
import com.zennebex.commlibrary.retrofit.RetrofitConfig
import com.zennebex.commlibrary.util.LogUtils
import com.zennebex.enterprise.api.H5Urls
import com.zennebex.enterprise.api.TokenInterceptor
import com.zennebex.enterprise.cache.BluetoothCache
import com.zennebex.enterprise.cache.LoginCache
import com.tencent.smtt.sdk.QbSdk
import androidx.multidex.MultiDex

import okhttp3.Interceptor

class App : Application(), RetrofitConfig {

    override fun getContext(): Context = this

    override fun getBaseUrl(): String = H5Urls.getBaseUrl()

    override fun getInterceptor(): Interceptor = TokenInterceptor()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        // These are set before any other setup call, so AppContext and any reader of INSTANCE or
        // appContext in those calls finds them already assigned.
        INSTANCE = this
        appContext = this
        LogUtils.setDebug(BuildConfig.DEBUG)
        AppDirectories.createDirectories()
        LoginCache.init(this)
        BluetoothCache.init(this)
        // Passes this object as the config, so the three overrides above are what the client
        // reads.
        RetrofitClient.setConfig(this)
        QbSdk.initX5Environment(this, null)
    }
}
