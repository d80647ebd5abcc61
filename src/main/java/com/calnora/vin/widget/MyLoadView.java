/*
 * Builds a modal loading dialog in code, with no layout file. The constructor assembles the panel
 * and the window settings. ShowLoadView shows the dialog only when it is hidden, and
 * CancelLoadView dismisses it only when it is showing, so repeated calls of either do nothing
 * extra.
 */
package com.calnora.vin.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner over a message, on a dark rounded panel. cancelable lets the back key
 * (not a touch outside) close it.
 */
public class MyLoadView extends Dialog {

    private final Context context;

    public MyLoadView(Context context, String message, boolean cancelable) {
        super(context);
        this.context = context;
        // Sizes are given in dp and scaled by density; e.g. 20 dp of padding at density 3.0 is 60
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = Math.round(20 * density);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour with alpha 0xCC, i.e. black at about 80% opacity.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);
        panel.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, Math.round(10 * density), 0, 0);
        panel.addView(text);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(panel);
        if (getWindow() != null) {
            // A transparent window background leaves only the rounded panel visible, not the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows it unless the activity is already closing.
     */
    public void ShowLoadView() {
        // Showing a dialog over an Activity that is finishing can throw, so the call returns early
        // instead.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // The isShowing check keeps repeated calls to a single visible dialog.
        if (!isShowing()) show();
    }

    public void CancelLoadView() {
        if (isShowing()) dismiss();
    }
}
