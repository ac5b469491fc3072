/*
 * Keeps one process-wide map from caller-chosen tags to RxJava Disposables, so a request started
 * in one place can later be cancelled or checked by its tag. dispose cancels the subscription and
 * drops its entry; remove only drops the entry.
 */
package com.zennebex.commlibrary.retrofit;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;
import io.reactivex.disposables.Disposable;

public class DisposableManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DisposableManager instance;
    private ArrayMap<Object, Disposable> disposables;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private DisposableManager() {
        disposables = new ArrayMap<>();
    }

    public static DisposableManager getInstance() {
        if (instance == null) {
            synchronized (DisposableManager.class) {
                if (instance == null) {
                    instance = new DisposableManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param disposable 传入 disposable
     * @param tag        标识
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void add(Object tag, Disposable disposable) {
        // A second add under an equal tag replaces the earlier Disposable without disposing it.
        disposables.put(tag, disposable);
    }

    /**
     * 取消
     *
     * @param tag 标识
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void dispose(Object tag) {
        if (disposables.isEmpty()) {
            return;
        }
        if (disposables.get(tag) == null) {
            return;
        }
        if (!disposables.get(tag).isDisposed()) {
            disposables.get(tag).dispose();
        }
        // The entry is dropped even when it was already disposed, so finished subscriptions do not
        // stay in the map.
        disposables.remove(tag);
    }

    /**
     * 判断是否取消
     *
     * @param tag 标识
     */
    public boolean isDisposed(Object tag) {
        // An unknown tag reports true, so a finished subscription and one never added look the
        // same.
        if (disposables.isEmpty()) {
            return true;
        }
        if (disposables.get(tag) == null) {
            return true;
        }
        return disposables.get(tag).isDisposed();
    }

    /**
     * 移除
     *
     * @param tag 标识
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void remove(Object tag) {
        if (!disposables.isEmpty()) {
            disposables.remove(tag);
        }
    }
}
