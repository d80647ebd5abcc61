/*
 * Linear layout whose content is cut to rounded corners. Layout sizes a rounded-rectangle path to
 * the measured width and height, and every draw clips to that path first, so the background and
 * children both get the corners.
 */
package com.solverel.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solverel.R;

public class RoundLinerLayout extends LinearLayout {

    private float roundLayoutRadius = 14;
    private Path roundPath;
    private RectF rectF;

    public RoundLinerLayout(Context context) {
        this(context, null);
    }

    public RoundLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCRelativeLayout);
        // A missing attribute keeps the 14 px default.
        roundLayoutRadius = a.getDimensionPixelSize(5, (int) roundLayoutRadius);
        a.recycle();
        init();
    }

    private void init() {
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
    }

    private void setRoundPath() {
        roundPath.reset();
        roundPath.addRoundRect(rectF, roundLayoutRadius, roundLayoutRadius, Path.Direction.CW);
    }

    /**
     * 注意是像素
     */
    public void setRoundLayoutRadius(float radius) {
        // Rebuilds the path at once from the last laid-out bounds. Before the first layout these
        // bounds are empty, and onLayout rebuilds the path when layout runs.
        roundLayoutRadius = radius;
        setRoundPath();
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of zero or less skips the clip and draws square corners.
        if (roundLayoutRadius > 0)
            canvas.clipPath(roundPath);
        super.draw(canvas);

    }
}
