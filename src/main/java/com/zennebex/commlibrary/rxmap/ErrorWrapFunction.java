package com.zennebex.commlibrary.rxmap;

import com.zennebex.commlibrary.error.ErrorHandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Converts any upstream Throwable to an ApiException through ErrorHandler and hands it on as Observable.error.
 */
public class ErrorWrapFunction<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ErrorHandler.toApiException(throwable));
    }
}
