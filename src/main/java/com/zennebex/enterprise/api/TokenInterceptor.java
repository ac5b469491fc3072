/*
 * An OkHttp interceptor that reads the token from LoginCache on every request rather than once. A
 * token that is set or cleared after login therefore applies to the next call.
 */
package com.zennebex.enterprise.api;

import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.cache.LoginCache;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

// Adds the login token as a "token" header when one is stored.
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // LoginCache.init must run before the first request, because getToken reads LoginCache's
        // static instance.
        String token = LoginCache.getToken();
        if (StringUtils.isEmpty(token))
            return chain.proceed(chain.request());
        LogUtils.debug("account token attached");
        // addHeader appends rather than replaces, so a request that already has a token header
        // goes out with two.
        return chain.proceed(chain.request().newBuilder().addHeader("token", token).build());
    }
}
