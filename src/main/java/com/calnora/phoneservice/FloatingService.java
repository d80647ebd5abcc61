package com.calnora.phoneservice;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solverel.R;

/**
 * Shows the calling car owner (name, plate, number: the extras userName, carCode and phoneNumber)
 * in a window over the phone app until the call ends or the card is closed.
 */
public class FloatingService extends Service {

    /**
     * True from the moment the card is shown; the caller clears it when the call ends, so one
     * call shows the card once.
     */
    public static boolean isStartUp = false;

    private WindowManager windowManager;
    private View floatingView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if (floatingView == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_phone, null);
            floatingView.findViewById(R.id.tv_floating_close).setOnClickListener(v -> stopSelf());
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.TOP;
            windowManager.addView(floatingView, params);
        }
        ((TextView) floatingView.findViewById(R.id.tv_floating_user_name)).setText(intent.getStringExtra("userName"));
        ((TextView) floatingView.findViewById(R.id.tv_floating_car_code)).setText(intent.getStringExtra("carCode"));
        ((TextView) floatingView.findViewById(R.id.tv_floating_phone_number)).setText(intent.getStringExtra("phoneNumber"));
        isStartUp = true;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView = null;
        }
        super.onDestroy();
    }
}
