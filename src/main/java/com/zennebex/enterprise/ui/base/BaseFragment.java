/*
 * Fragment base that implements PresenterView by passing loading, message and dialog calls on to
 * the host activity, cast to BaseActivity. Each forwarder catches any exception. When the fragment
 * is detached, or is hosted by an activity that is not a BaseActivity, the call does nothing
 * instead of crashing.
 */
package com.zennebex.enterprise.ui.base;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public abstract class BaseFragment extends com.zennebex.commlibrary.base.BaseFragment implements PresenterView {

    public BaseActivity getBaseActivity() {
        // getActivity() is null while detached, and a host that is not a BaseActivity throws
        // ClassCastException here; callers rely on their own try blocks.
        return (BaseActivity) getActivity();
    }

    public void showMessageDialog(String message) {
        try {
            getBaseActivity().getLoadingDialogWithMessage(message).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoading() {
        try {
            getBaseActivity().showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            getBaseActivity().hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        try {
            getBaseActivity().showMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
