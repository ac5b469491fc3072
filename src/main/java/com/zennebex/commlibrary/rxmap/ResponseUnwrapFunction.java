/*
 * Unwraps a reply envelope for map: code 1 yields its result, and any other code throws a
 * ServerException carrying the server's code and msg.
 */
package com.zennebex.commlibrary.rxmap;

import com.zennebex.commlibrary.error.ServerException;
import com.zennebex.commlibrary.retrofit.HttpResponse;

import io.reactivex.functions.Function;

public class ResponseUnwrapFunction<T> implements Function<HttpResponse<T>, T> {
    @Override
    public T apply(HttpResponse<T> tHttpResponse) throws Exception {
        if (tHttpResponse.getCode() != 1) {
            throw new ServerException(tHttpResponse.getCode(), tHttpResponse.getMsg());
        }
        return tHttpResponse.getResult();
    }
}
