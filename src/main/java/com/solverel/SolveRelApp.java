package com.solverel;

import android.app.Application;

/**
 * The application: keeps the instance for the code that has no Context at hand.
 */
public class SolveRelApp extends Application {

    private static SolveRelApp instance;

    public static SolveRelApp getInstanse() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
