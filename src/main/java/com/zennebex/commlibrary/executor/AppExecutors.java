/*
 * Bundles three executors: a single background thread for disk work, a pool of three threads for
 * network work, and one that posts tasks to the Android main thread.
 */
package com.zennebex.commlibrary.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 全局线程池管理
 */
public class AppExecutors {
    private final Executor diskIO;

    private final Executor networkIO;

    private final Executor mainThread;

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public AppExecutors() {
        // diskIO runs its tasks one at a time in submit order, while the network pool can run up
        // to three at once.
        this(new SingleThreadExecutor(), Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    private static class MainThreadExecutor implements Executor {
        /**
         * The Handler is bound to the main Looper, so this executor may be created on any thread
         * and still runs its tasks on the main thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
