package com.solverel.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class HandlerUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Queues the runnable on the main thread, also when called from it.
     */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /**
     * A Runnable that carries the values given at construction into run(Object...).
     */
    public static abstract class ArgsRunnable implements Runnable {

        private final Object[] args;

        public ArgsRunnable(Object... args) {
            this.args = args;
        }

        @Override
        public final void run() {
            run(args);
        }

        public abstract void run(Object... args);
    }
}
