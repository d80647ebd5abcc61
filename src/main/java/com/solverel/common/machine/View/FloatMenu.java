/*
 * Wraps the inflated float_menu layout in a LinearLayout and gives its inner layout a slide-up
 * animation. Touching the menu switches back to the floating ball through ViewManager.
 */
package com.solverel.common.machine.View;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.solverel.R;
import com.solverel.common.machine.Manager.ViewManager;

public class FloatMenu extends LinearLayout {
    private TranslateAnimation animation;
    private LinearLayout layout;
    public FloatMenu(final Context context) {
        super(context);
        View view = View.inflate(context, R.layout.float_menu, null);
        layout = (LinearLayout) view.findViewById(R.id.layout);
        // Moves the layout from one full height of itself below its place up to its place, with Y
        // going from 1.0 to 0.0 of its own height, over 500 ms; fill-after keeps the end position.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        animation.setFillAfter(true);
        layout.setAnimation(animation);
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewManager.getInstance(context).showFloatBall();
                return false;
            }
        });
        addView(view);
    }
    public void startAnimation(){
        // Restarts the animation that the constructor already attached to the inner layout.
        animation.start();
    }
}
