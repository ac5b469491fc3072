/*
 * Wraps an ActivityPresenter; isDetached is true when it is null or its activity or view is gone.
 */
package com.zennebex.commlibrary.base.presenter;

public class BasePresenter<P extends ActivityPresenter> {
    protected P view;

    public BasePresenter(P view) {
        this.view = view;
    }

    public boolean isDetached() {
        return view == null || view.getActivity() == null || view.getView() == null;
    }
}
