/*
 * Callback base whose handlers the presenter's callFunc sets before subscription; they run after
 * the inherited CallBack handling.
 */
package com.zennebex.enterprise.ui.base

import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.enterprise.data.http.observer.CallBack
import io.reactivex.disposables.Disposable

/**
 * When [silent] is set, the default start and error handling of [CallBack] is skipped.
 */
abstract class ViewCallBack<T, V : PresenterView>(view: V, private val silent: Boolean): CallBack<T>(view) {

    private var startCallback: (() -> Unit)? = null

    private var errorCallback: ((code: Int, message: String?) -> Unit)? = null

    private var successCallback: ((data: T) -> Unit)? = null

    protected fun successFunc(): ((T) -> Unit)? = successCallback

    /**
     * Only the last callback set is kept; subclasses invoke it through successFunc in their
     * onSuccess.
     */
    fun success(callback: (T) -> Unit) {
        successCallback = callback
    }

    override fun onError(code: Int, message: String) {
        if (!silent) {
            super.onError(code, message)
        }
        // The error handler, when present, runs whether or not silent is set.
        errorCallback?.invoke(code, message)
    }

    override fun onStart(d: Disposable) {
        if (!silent) {
            super.onStart(d)
        }
        startCallback?.invoke()
    }
}
