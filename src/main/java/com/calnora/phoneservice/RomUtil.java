package com.calnora.phoneservice;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * What the phone popup needs to know about the device: whether the app may draw over other apps,
 * and whether it runs a ROM that needs the off-hook state to see a call.
 */
public class RomUtil {

    /**
     * From Android 6.0 the user grants drawing over other apps in the settings; before, the
     * manifest permission is enough.
     */
    public static boolean checkAlertWindowsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }
}
