/*
 * Presenter holding a view and its activity through weak references plus plain fields, registering
 * itself as the activity's presenter when that activity is an AppBaseActivity. onDestroy,
 * forwarded by the activity, clears both references so getView and getActivity then return null;
 * the other callbacks are empty hooks for subclasses.
 */
package com.zennebex.commlibrary.base.presenter;

import android.app.Activity;

import com.zennebex.commlibrary.base.AppBaseActivity;
import com.zennebex.commlibrary.base.lifecycle.PresenterLifecycle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ActivityPresenter<V, T extends Activity> implements PresenterLifecycle {

    protected V view;

    protected Reference<V> viewRef;

    protected T activity;

    protected Reference<T> activityRef;

    public ActivityPresenter(V view, T activity) {
        // initActivityRef must run before bindActivity, which reads the activity through
        // getActivity.
        initViewRef(view);
        initActivityRef(activity);
        bindActivity(activity);
    }

    // 注册到AppBaseActivity，以接收其生命周期回调
    private void bindActivity(T activity) {
        // A null activity or one of another type is not registered, so it gets no lifecycle
        // callbacks.
        if (getActivity() != null && activity instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).setPresenter(this);
        }
    }

    private void initActivityRef(T activity) {
        activityRef = new WeakReference<>(activity);
        // The field holds the same object as the weak reference, but strongly.
        this.activity = activityRef.get();
    }

    private void initViewRef(V view) {
        viewRef = new WeakReference<V>(view);
        this.view = viewRef.get();
    }

    private void clearActivityRef() {
        // When the referent is already gone the reference is left in place; getActivity still
        // returns null because get does.
        if (isActivityAlive()) {
            activityRef.clear();
            activityRef = null;
        }
    }

    private void clearViewRef() {
        if (isViewAlive()) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public boolean isActivityAlive() {
        return activityRef != null && activityRef.get() != null;
    }

    public boolean isViewAlive() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onDestroy() {
        clearViewRef();
        clearActivityRef();
        view = null;
        activity = null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    public T getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        } else {
            return null;
        }
    }

    public V getView() {
        if (viewRef != null) {
            return viewRef.get();
        } else {
            return null;
        }
    }
}
