package com.solverel.common.utils.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store on one SharedPreferences file. init must run once (the application does it
 * through FastData.getInstance) before any value is read or written.
 */
public class Remember {

    private static Remember instance;

    private SharedPreferences sharedPreferences;

    protected Remember() {
    }

    /**
     * Opens the named preferences file. A later call with another name switches every static
     * accessor to that file.
     */
    public static synchronized Remember init(Context context, String sharedPrefsName) {
        if (instance == null) {
            instance = new Remember();
        }
        instance.sharedPreferences = context.getApplicationContext().getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
        return instance;
    }

    private static SharedPreferences preferences() {
        if (instance == null) {
            throw new IllegalStateException("Remember.init has not been called");
        }
        return instance.sharedPreferences;
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String fallback) {
        return preferences().getString(key, fallback);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return preferences().getBoolean(key, fallback);
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
