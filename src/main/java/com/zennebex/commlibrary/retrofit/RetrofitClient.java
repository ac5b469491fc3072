/*
 * Builds one shared Retrofit instance on first use from a RetrofitConfig set beforehand, and
 * creates API service proxies from it. setConfig must run before the first getInstance, because
 * the constructor reads the context and base URL from the static config. Config changes made after
 * that do not reach the client that was already built. The OkHttp client underneath has 30-second
 * timeouts, a cookie jar kept in SharedPreferences, body logging only in debug builds, and an
 * optional extra interceptor from the config.
 */
package com.zennebex.commlibrary.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import com.zennebex.commlibrary.converter.JsonConverterFactory;
import com.zennebex.commlibrary.util.LogUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitClient {
    private static volatile RetrofitClient instance;
    private Retrofit retrofit;
    private static RetrofitConfig config;

    private RetrofitClient(Context context, String baseUrl) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(createOkHttpClient(context))
                    .baseUrl(baseUrl)
                    .addConverterFactory(JsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Call callbacks on the main thread, as Retrofit does on Android on its own.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null)
            synchronized (RetrofitClient.class) {
                if (instance == null)
                    instance = new RetrofitClient(config.getContext().getApplicationContext(), config.getBaseUrl());
            }
        return instance;
    }

    private Retrofit getRetrofit() {
        return retrofit;
    }

    public static void setConfig(RetrofitConfig arg) {
        config = arg;
    }

    private OkHttpClient createOkHttpClient(Context context) {

        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // BODY logs full request and response bodies, which is why the interceptor is added only
        // when LogUtils reports debug.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        //数据请求，回应 debug show
        if (LogUtils.isDebug()) {
            builder.addInterceptor(httpLoggingInterceptor);
        }

        // Cookies are held in memory and persisted through SharedPreferences, so a session cookie
        // survives an app restart.
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));

        builder.cookieJar(cookieJar);
        // Added after the logging interceptor, so headers or changes it makes to a request do not
        // appear in the debug log.
        if (config != null && config.getInterceptor() != null)
            builder.addInterceptor(config.getInterceptor());

        return builder.build();
    }


    public <T> T create(final Class<T> service) {
        return this.getRetrofit().create(service);
    }
}
