/*
 * An Observer that, when given a tag, registers its Disposable in the shared DisposableManager at
 * subscribe time, so the request can be cancelled by that tag, and drops the entry once a value or
 * an error arrives. Errors always reach the abstract onError as an ApiException; any other error
 * is wrapped with code 1000.
 */
package com.zennebex.commlibrary.rxutil;

import android.text.TextUtils;

import com.zennebex.commlibrary.error.ApiException;
import com.zennebex.commlibrary.retrofit.DisposableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * rx异常处理类,用于定点取消rx数据请求
 */
public abstract class TaggedObserver<T> implements Observer<T> {
    private String mTag;

    public TaggedObserver() {
    }

    public TaggedObserver(String tag) {
        this.mTag = tag;
    }


    protected abstract void onStart(Disposable d);

    protected abstract void onError(ApiException t);

    protected abstract void onSuccess(T t);

    /**
     * 取消本次TagObservable请求
     */
    public void cancel() {
        if (!TextUtils.isEmpty(mTag)) {
            DisposableManager.getInstance().dispose(mTag);
        }
    }

    public boolean isDisposed() {
        // With no tag nothing was registered, so the observer reports itself as disposed.
        if (TextUtils.isEmpty(mTag)) {
            return true;
        }
        return DisposableManager.getInstance().isDisposed(mTag);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!TextUtils.isEmpty(mTag)) {
            // Registered before onStart runs, so onStart may already call cancel().
            DisposableManager.getInstance().add(mTag, d);
        }
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        if (!TextUtils.isEmpty(mTag)) {
            DisposableManager.getInstance().remove(mTag);
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        DisposableManager.getInstance().remove(mTag);
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            onError(new ApiException(e, 1000));
        }
    }

    @Override
    public void onComplete() {

    }
}
