package com.solverel.common.machine.Manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.solverel.SolveRelApp;
import com.solverel.common.machine.Ui.ArtificialIntelligenceActivity;
import com.solverel.common.machine.Ui.MachineChatActivity;
import com.solverel.common.machine.View.FloatBall;
import com.solverel.common.machine.View.FloatMenu;
import com.solverel.common.utils.persistence.FastData;

/**
 * Keeps the assistant's floating ball above the app's screens. The ball can be dragged; a tap
 * hides it and opens the chat (or, while no machine is adopted, the adoption screen), and those
 * screens show it again when they close. A long press swaps the ball for the menu, and any touch
 * on the menu brings the ball back.
 */
public class ViewManager {

    /**
     * Machine state that checkMachine stores once a machine is adopted. Any other value, the
     * unset "2" included, leads to the adoption screen.
     */
    private static final String MACHINE_ADOPTED = "1";

    private static ViewManager manager;
    /**
     * Static so that a screen can redraw the ball (FloatBall.init) after the machine's sex
     * changed.
     */
    public static FloatBall floatBall;
    private FloatMenu floatMenu;
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams floatBallParams;
    private WindowManager.LayoutParams floatMenuParams;

    private ViewManager(Context context) {
        // The application context outlives every screen, so the ball never holds a finished
        // activity.
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        floatBall = new FloatBall(this.context);
        floatMenu = new FloatMenu(this.context);
        floatBall.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float startY;
            int startParamX;
            int startParamY;
            boolean moved;
            long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        startY = event.getRawY();
                        startParamX = floatBallParams.x;
                        startParamY = floatBallParams.y;
                        moved = false;
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - startX;
                        float dy = event.getRawY() - startY;
                        int slop = ViewConfiguration.get(ViewManager.this.context).getScaledTouchSlop();
                        if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                            moved = true;
                            floatBall.setDragState(true);
                            floatBallParams.x = startParamX + (int) dx;
                            floatBallParams.y = startParamY + (int) dy;
                            windowManager.updateViewLayout(floatBall, floatBallParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        floatBall.setDragState(false);
                        if (!moved) {
                            if (System.currentTimeMillis() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                                showFloatMenu();
                            } else {
                                openMachine();
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }

    public static ViewManager getInstance(Context context) {
        if (manager == null) {
            manager = new ViewManager(context);
        }
        return manager;
    }

    /**
     * Shows the ball in place of the menu. Nothing is shown while SolveRelApp.showMachineBoolean
     * is false (the assistant's screens are open) or the app may not draw over other windows.
     */
    public void showFloatBall() {
        if (floatMenu.getParent() != null) {
            windowManager.removeView(floatMenu);
        }
        if (!SolveRelApp.showMachineBoolean || !canDrawOverlays() || floatBall.getParent() != null) {
            return;
        }
        if (floatBallParams == null) {
            floatBallParams = newLayoutParams(floatBall.width, floatBall.height);
            floatBallParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            floatBallParams.gravity = Gravity.TOP | Gravity.LEFT;
            floatBallParams.x = context.getResources().getDisplayMetrics().widthPixels - floatBall.width;
            floatBallParams.y = context.getResources().getDisplayMetrics().heightPixels / 2;
        }
        windowManager.addView(floatBall, floatBallParams);
    }

    private void showFloatMenu() {
        hideFloatBall();
        if (floatMenuParams == null) {
            floatMenuParams = newLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            floatMenuParams.gravity = Gravity.BOTTOM;
        }
        windowManager.addView(floatMenu, floatMenuParams);
        floatMenu.startAnimation();
    }

    private void hideFloatBall() {
        if (floatBall.getParent() != null) {
            windowManager.removeView(floatBall);
        }
    }

    /**
     * Hides the ball while the chat or the adoption screen is open; both show it again in
     * onDestroy.
     */
    private void openMachine() {
        SolveRelApp.showMachineBoolean = false;
        hideFloatBall();
        Class<?> screen = MACHINE_ADOPTED.equals(FastData.getMachineState())
                ? MachineChatActivity.class : ArtificialIntelligenceActivity.class;
        Intent intent = new Intent(context, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    private WindowManager.LayoutParams newLayoutParams(int width, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = width;
        params.height = height;
        return params;
    }
}
