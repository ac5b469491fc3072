/*
 * Base presenter that runs HttpResponse calls and routes their results to the view, either through
 * Rx callbacks or through coroutines. subscribeCall and subscribeListCall build a ViewCallBack and
 * let the caller register handlers on it. They then subscribe it with lifecycle-bound schedulers.
 * launchCall suspends in awaitResponse, which bridges the Rx result into a CompletableDeferred,
 * and launchWithLoading wraps that in loading and error display. All coroutines run in a MainScope
 * that the presenter owns and cancels in onDestroy.
 */
package com.zennebex.enterprise.ui.base

import com.zennebex.commlibrary.base.presenter.ActivityPresenter
import com.zennebex.commlibrary.base.presenter.PresenterView
import com.zennebex.commlibrary.error.ApiException
import com.zennebex.commlibrary.retrofit.HttpResponse
import com.zennebex.commlibrary.rxutil.RxTransformers
import com.zennebex.commlibrary.rxutil.TaggedObserver
import com.zennebex.enterprise.data.http.observer.HttpListResponse
import com.zennebex.enterprise.event.LoginTimeOutEvent

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import kotlin.coroutines.CoroutineContext

abstract class BaseMvpPresenter<V: PresenterView, A: BaseActivity>(view: V, activity: A) : ActivityPresenter<V, A>(view, activity), CoroutineScope {

    /**
     * Backs coroutineContext, so every launch here is a child of this scope and ends when
     * onDestroy cancels it.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Suspends until the observer completes the deferred: the value on success, or the
     * ApiException thrown on other failures.
     */
    suspend fun <T> awaitResponse(activity: BaseActivity, apiObservable: Observable<HttpResponse<T>>): T {
        val deferred = CompletableDeferred<T>()
        RxTransformers.applySchedulersWithLifecycle(apiObservable, activity).subscribe(CoroutineResultObserver(deferred))
        return deferred.await()
    }

    protected fun <T> subscribeListCall(apiObservable: Observable<HttpResponse<HttpListResponse<T>>>, silent: Boolean = false,
                                        callFunc: (ViewCallBack<HttpListResponse<T>, V>) -> Unit) {
        val observable = RxTransformers.applySchedulersWithLifecycle(apiObservable, activity)
        observable.subscribe(ListResultCallback(callFunc, silent, view))
    }

    /**
     * ResultCallback runs callFunc in its constructor, so handlers set through it.success are
     * stored before subscribe can deliver a result. With silent true, the default start and error
     * handling is skipped.
     */
    protected fun <T> subscribeCall(apiObservable: Observable<HttpResponse<T>>, silent: Boolean = false,
                                    callFunc: (ViewCallBack<T, V>) -> Unit) {
        val observable = RxTransformers.applySchedulersWithLifecycle(apiObservable, activity)
        observable.subscribe(ResultCallback(callFunc, silent, view))
    }

    fun <T> launchCall(obs: Observable<HttpResponse<T>>, successFunc: (T) -> Unit){
        launchWithLoading({
            awaitResponse(activity, obs)
        }, successFunc)
    }

    fun <T> launchWithLoading(callFunc: suspend () -> T, successFunc: (T) -> Unit){
        launch (Dispatchers.Main){
            view?.showLoading()
            try {
                // Any exception from callFunc but cancellation is shown as a message. Loading is
                // hidden before the result or the message shows, so an empty or error view shown for
                // them stays.
                val result = callFunc.invoke()
                view?.hideLoading()
                successFunc.invoke(result)
            } catch (e: CancellationException){
                throw e
            } catch (e: Exception){
                view?.hideLoading()
                view?.showMessage(e.message)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine started in this scope, so a pending awaitResponse stops and its
        // successFunc does not run after destroy.
        scope.cancel()
    }

    private class CoroutineResultObserver<T>(private val deferred: CompletableDeferred<T>): TaggedObserver<T>() {

        override fun onError(e: ApiException?) {
            if (e == null) {
                return
            }
            // -99 marks an expired login
            when (e.code) {
                -99 -> {
                    EventBus.getDefault().post(LoginTimeOutEvent())
                }
                else -> {
                    // Fails the deferred, so deferred.await in awaitResponse throws e and
                    // launchWithLoading shows its message.
                    deferred.completeExceptionally(e)
                }
            }
        }

        override fun onSuccess(t: T) {
            deferred.complete(t)
        }

        override fun onStart(d: Disposable) {
        }
    }

    private class ResultCallback<T, V : PresenterView>(private val callFunc: (ViewCallBack<T, V>) -> Unit,
                                                       silent: Boolean, view: V) : ViewCallBack<T, V>(view, silent) {

        init {
            // Runs before this object is passed to subscribe, so the caller's success handler is
            // registered in time.
            callFunc(this)
        }

        override fun onSuccess(o: T) {
            super.onSuccess(o)
            // Invokes the handler set through success, if any, after the base handling.
            successFunc()?.invoke(o)
        }
    }

    private class ListResultCallback<T, V: PresenterView>(private val callFunc: (ViewCallBack<HttpListResponse<T>, V>) -> Unit,
                                                          private val silent: Boolean, view: V) :
            ViewCallBack<HttpListResponse<T>, V>(view, silent) {

        init {
            // Same order as ResultCallback: handlers are registered here before the list
            // observable is subscribed.
            callFunc(this)
        }

        override fun onSuccess(o: HttpListResponse<T>) {
            super.onSuccess(o)
            successFunc()?.invoke(o)
        }
    }
}
