/*
 * View that measures five 22 dp stars with 8 dp gaps plus padding, draws each star as a path, and
 * fills the stars with an index below starStep in the lit colour. Touches on down and move map the
 * finger's x to a count from 1 to 5. The count is stored, redrawn and sent to the listener only
 * when it changes, while setStarStep changes it without notifying.
 */
package com.solverel.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars, all lit at first; touching or dragging over the row lights the stars up to
 * the finger (at least one) and reports the new count.
 */
public class CustomRatingBar extends View {

    public static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private final Paint litPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float starGap;
    /**
     * Number of lit stars; it starts at STAR_COUNT, so all five are lit. Since each index is
     * compared with i < starStep, a value of 2.5 lights indices 0, 1 and 2.
     */
    private float starStep = STAR_COUNT;
    private OnRatingChangeListener onRatingChangeListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 22 * density;
        starGap = 8 * density;
        litPaint.setColor(0xFFFFA800);
        dimPaint.setColor(0xFFDDDDDD);
    }

    public float getStarStep() {
        return starStep;
    }

    /** Lights the given number of stars, without reporting it. */
    public void setStarStep(float starStep) {
        this.starStep = starStep;
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural size is 5 stars and 4 gaps, for example 5*22 + 4*8 = 142 dp plus padding.
        // resolveSize lets the parent's spec limit it.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stars are centred vertically in the padded area and start horizontally at the left
        // padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starGap);
            buildStar(left + starSize / 2, top + starSize / 2, starSize / 2);
            canvas.drawPath(starPath, i < starStep ? litPaint : dimPaint);
        }
    }

    /** Five-pointed star around (cx, cy), outer radius r, first point up. */
    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points lie 36 degrees apart, starting at -90 degrees (straight up). Even points
            // sit on the outer radius and odd points at 0.4 of it, which forms the inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Stops a parent from taking over a horizontal drag across the stars.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Each star plus its gap is one slot, shifted by half a gap. At density 3 (66 px
            // stars, 24 px gaps), x = 100 past the padding gives ceil(112 / 90) = 2 stars.
            int step = (int) Math.ceil((event.getX() - getPaddingLeft() + starGap / 2) / (starSize + starGap));
            // Clamped, so a touch left of the first star still gives 1 and a touch past the last
            // gives 5.
            step = Math.max(1, Math.min(STAR_COUNT, step));
            if (step != starStep) {
                starStep = step;
                invalidate();
                if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(starStep);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
