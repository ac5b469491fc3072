/*
 * Runs every submitted task on one background thread, one after another in the order submitted.
 */
package com.zennebex.commlibrary.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SingleThreadExecutor implements Executor {
    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
