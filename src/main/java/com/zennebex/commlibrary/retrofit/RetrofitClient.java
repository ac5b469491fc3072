package com.zennebex.commlibrary.retrofit;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import com.zennebex.commlibrary.converter.JsonConverterFactory;
import com.zennebex.commlibrary.util.LogUtils;

import g.b0;

import j.u;
import j.z.a.h_2;

import java.util.concurrent.TimeUnit;

public final class RetrofitClient {
    private static volatile RetrofitClient instance;
    private u retrofit;
    private static RetrofitConfig config;

    private RetrofitClient(Context context, String baseUrl) {
        if (retrofit == null) {
            retrofit = new u.b_2()
                    .g(createOkHttpClient(context))
                    .c(baseUrl)
                    .b(JsonConverterFactory.create())
                    .a(h_2.d())
                    .e();
        }
    }

    /**
     * setConfig must run before the first call. The context and base URL are read only here, so a
     * later setConfig does not change the client already built.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null)
            synchronized (RetrofitClient.class) {
                if (instance == null)
                    instance = new RetrofitClient(config.getContext().getApplicationContext(), config.getBaseUrl2());
            }
        return instance;
    }

    private u getRetrofit() {
        return retrofit;
    }

    public static void setConfig(RetrofitConfig arg) {
        config = arg;
    }

    /**
     * Builds the client once, from the constructor. Cookies go to SharedPrefsCookiePersistor, so
     * they survive app restarts, with SetCookieCache in memory.
     */
    private b0 createOkHttpClient(Context context) {

        //日志拦截器
        g.k0.a httpLoggingInterceptor = new g.k0.a();

        httpLoggingInterceptor.d(g.k0.a.a_2.BODY);

        b0.a builder = new b0.a();

        builder.c(30, TimeUnit.SECONDS);
        builder.K(30, TimeUnit.SECONDS);
        builder.I(30, TimeUnit.SECONDS);
        builder.J(true);

        //数据请求，回应 debug show
        if (LogUtils.isDebug()) {
            builder.a(httpLoggingInterceptor);
        }

        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));

        builder.d(cookieJar);
        // Added after the logging interceptor. It is skipped when no config is set or the config
        // returns null.
        if (config != null && config.getInterceptor() != null)
            builder.a(config.getInterceptor());

        return builder.b();
    }


    /**
     * Uses the instance built in the constructor; setConfig afterwards has no effect on it.
     */
    public <T> T create(final Class<T> service) {
        return this.getRetrofit().b(service);
    }
}
