/*
 * Wraps a Retrofit reply stream so that subscribers get the unwrapped result on the main thread
 * and every failure as an ApiException, while the request itself runs on the io scheduler.
 */
package com.zennebex.commlibrary.rxutil;

import com.zennebex.commlibrary.retrofit.HttpResponse;
import com.zennebex.commlibrary.rxmap.ErrorWrapFunction;
import com.zennebex.commlibrary.rxmap.ResponseUnwrapFunction;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 统一处理数据返回类型
 */
public class RxTransformers {
    public static <T> Observable applySchedulers(Observable<HttpResponse<T>> source) {
        // onErrorResumeNext comes after map so that the ServerException thrown by the unwrap step
        // is converted too, not only network errors.
        return source.map(new ResponseUnwrapFunction<>())
                .onErrorResumeNext(new ErrorWrapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain as applySchedulers, with lifecycleProvider.bindToLifecycle() applied after the unwrap step.
     */
    public static <T> Observable applySchedulersWithLifecycle(Observable<HttpResponse<T>> source, LifecycleProvider lifecycleProvider) {
        if (lifecycleProvider != null) {
            // bindToLifecycle ends the stream when the provider's lifecycle reaches its matching
            // end event; it sits before the error step, so errors from it still pass through
            // ErrorWrapFunction.
            return source.map(new ResponseUnwrapFunction<>())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .onErrorResumeNext(new ErrorWrapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // 如果lift函数传null，会导致应用奔溃
            return applySchedulers(source);
        }
    }
}
