package com.zennebex.enterprise.api;

import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.cache.LoginCache;

import g.f0;
import g.y;

import java.io.IOException;

// Adds the login token as a "token" header when one is stored.
public class TokenInterceptor implements y {
    @Override
    public f0 a(y.a chain) throws IOException {
        // LoginCache must be initialised before the first request. An empty token lets the request
        // through unchanged.
        String token = LoginCache.getToken();
        if (StringUtils.isEmpty(token))
            return chain.a(chain.l());
        // The log line carries no token value.
        LogUtils.debug("account token attached");
        return chain.a(chain.l().h().b("token", token).a());
    }
}
