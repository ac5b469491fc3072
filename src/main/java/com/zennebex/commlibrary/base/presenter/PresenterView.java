/*
 * Display callbacks for loading state and messages.
 */
package com.zennebex.commlibrary.base.presenter;

public interface PresenterView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
