package com.zennebex.commlibrary.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import c.b.a.c_2;

public class MRxActivity extends AppCompatActivity implements c.b.a.b_2<c.b.a.f.a> {

    /**
     * Lifecycle events are pushed here for subscribers of n0.
     */
    private final d.a.w.a<c.b.a.f.a> lifecycleSubject = d.a.w.a.F();

    @Override
    public final <T> c_2<T> n0() {
        return c.b.a.f.c_2.a(lifecycleSubject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation is emitted after super, while pause, stop and destroy are emitted before super.
        // Listeners see teardown before the activity tears down.
        lifecycleSubject.onNext(c.b.a.f.a.CREATE);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(c.b.a.f.a.DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(c.b.a.f.a.PAUSE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(c.b.a.f.a.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(c.b.a.f.a.START);
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(c.b.a.f.a.STOP);
        super.onStop();
    }
}
