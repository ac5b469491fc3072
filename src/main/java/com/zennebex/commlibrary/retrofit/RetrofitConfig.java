/*
 * Supplies the context, base URL and optional interceptor that RetrofitClient is built from.
 */
package com.zennebex.commlibrary.retrofit;

import android.content.Context;

import okhttp3.Interceptor;

public interface RetrofitConfig {
    Context getContext();
    String getBaseUrl();
    Interceptor getInterceptor();
}
