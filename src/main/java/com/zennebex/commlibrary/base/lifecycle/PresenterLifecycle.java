/*
 * Lifecycle callbacks AppBaseActivity forwards to its presenter.
 */
package com.zennebex.commlibrary.base.lifecycle;

public interface PresenterLifecycle {
    void onStart();

    void onRestart();

    void onDestroy();

    void onPause();

    void onResume();

    void onStop();
}
