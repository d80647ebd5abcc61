package com.solverel.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.solverel.SolveRelApp;
import com.solverel.common.utils.persistence.FastData;

/**
 * Device facts the requests send along: the device id, the network state and the screen size.
 */
public class ConnecStatusUtils {

    /**
     * The ANDROID_ID, sent as the device code ("equCode") of statistics and push requests. It is ""
     * when the system has none.
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The push alias that PhoneActivity binds at login: "<phone>_<androidId>".
     */
    public static String getPushAlias() {
        return FastData.getPhone() + "_" + getAndroidId(SolveRelApp.getInstanse());
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) SolveRelApp.getInstanse().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Rounds to the nearest pixel, e.g. 15 dp at density 3.0 gives 45.
     */
    public static int dpToPx(Resources resources, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx(context.getResources(), dp);
    }

    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    /**
     * The screen width in pixels, read from the context's resources.
     */
    public static int getWidths(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
