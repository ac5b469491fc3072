/*
 * Base fragment that inflates its layout once and reuses the same root view on later onCreateView
 * calls, rebinding ButterKnife each time and unbinding in onDestroyView.
 */
package com.zennebex.commlibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends RxFragment {
    private Unbinder unbinder;
    private LayoutInflater inflater;
    private View rootView;
    private Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no arguments were set.
        arguments = getArguments();
        initArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // 已创建过的根布局直接复用，只需从原父布局中移除
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        // Runs on every onCreateView, including reuse, so setup placed here repeats each time the
        // view is reattached.
        initViews();
        return rootView;
    }

    protected void initArguments(Bundle arguments) {
    }

    protected void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewReady receives the same root view that onCreateView returned.
        onViewReady(view);
    }

    protected void onViewReady(View rootView) {
    }


    protected abstract int getLayoutId();
}
