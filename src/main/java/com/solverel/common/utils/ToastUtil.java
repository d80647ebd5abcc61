package com.solverel.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.solverel.SolveRelApp;

/**
 * Short messages to the user. Callers on a background thread are moved to the main thread, and
 * empty text shows nothing.
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(SolveRelApp.getInstanse(), msg);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT, false);
    }

    /**
     * A longer message, shown in the middle of the screen.
     */
    public static void showT(String msg) {
        toast(SolveRelApp.getInstanse(), msg, Toast.LENGTH_LONG, true);
    }

    private static void toast(Context context, String msg, int duration, boolean center) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        Runnable show = () -> {
            Toast toast = Toast.makeText(appContext, msg, duration);
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }
}
