/*
 * Base activity that inflates a subclass layout, binds views with ButterKnife, registers itself
 * with ActivityManager and forwards start, restart, resume, pause, stop and destroy to an optional
 * presenter after the super call. Subclasses supply getLayoutId and may override initExtras,
 * initView and initData, which onCreate calls in that order.
 */
package com.zennebex.commlibrary.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.zennebex.commlibrary.activity.ActivityManager;
import com.zennebex.commlibrary.base.lifecycle.PresenterLifecycle;

public abstract class AppBaseActivity extends MRxActivity {

    /**
     * Set by ActivityPresenter's constructor; only one presenter is kept, so a later one replaces
     * the earlier.
     */
    public PresenterLifecycle presenter;

    public void setPresenter(PresenterLifecycle presenter) {
        this.presenter = presenter;
    }

    private Bundle intentExtras;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view set on the line before.
        unbinder = ButterKnife.bind(this);
        ActivityManager.getInstance().push(this);
        // Null when the intent carries no extras.
        intentExtras = getIntent().getExtras();
        initExtras(intentExtras);
        initView();
        initData();
    }

    protected ActivityManager getActivityManager() {
        return ActivityManager.getInstance();
    }

    protected void initExtras(Bundle extras) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, so Rx subscribers see DESTROY before the presenter is torn down and
        // views are unbound.
        ActivityManager.getInstance().remove(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (presenter != null) {
            presenter.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }


    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    protected void initView() {

    }

    protected void initData() {

    }
}
