package com.zennebex.commlibrary.rxmap;

import com.zennebex.commlibrary.error.ErrorHandler;

import d.a.g_2;
import d.a.q.e_2;

/**
 * Converts any upstream Throwable to an ApiException through ErrorHandler and hands it to g_2.j.
 */
public class ErrorWrapFunction<T> implements e_2<Throwable, g_2<T>> {
    @Override
    public g_2<T> a(Throwable throwable) throws Exception {
        return g_2.j(ErrorHandler.toApiException(throwable));
    }
}
