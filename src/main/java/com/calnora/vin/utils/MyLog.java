package com.calnora.vin.utils;

import android.util.Log;

/**
 * Debug logging of the VIN module.
 */
public class MyLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
