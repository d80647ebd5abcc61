/*
 * View that draws a track, a filled bar and a label bubble across its padded width. setProgress
 * clamps the value, and start runs a ValueAnimator from 0 to it with an overshoot interpolator.
 * Each frame writes shownProgress and redraws, but the label comes from progress, so the text
 * shows the target value throughout the animation. getLabel is protected, so a subclass can change
 * the text.
 */
package com.solverel.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Progress bar (0 to 100) that springs from empty to its value, slightly past it and back, with a
 * bubble over the head of the bar showing the label (the percentage).
 */
public class ElasticProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    protected float progress;
    private float shownProgress;
    /**
     * The running animation; it is cancelled before a new one starts and on detach.
     */
    private ValueAnimator animator;

    public ElasticProgressBar(Context context) {
        this(context, null);
    }

    public ElasticProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(0xFFFFE3E5);
        barPaint.setColor(0xFFFF434E);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the value (kept within 0 and 100) and plays the spring to it.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        start();
    }

    /**
     * Plays the spring from empty to the current value.
     */
    public void start() {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(1200);
        // Tension 2 makes the value pass the target and settle back over the 1200 ms.
        animator.setInterpolator(new OvershootInterpolator(2f));
        animator.addUpdateListener(animation -> {
            shownProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected String getLabel() {
        return Math.round(progress) + "%";
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height defaults to 30 dp unless the spec limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = getLabel();
        float barHeight = 8 * density;
        float bubbleWidth = textPaint.measureText(label) + 12 * density;
        float bubbleHeight = 18 * density;
        // Both ends of the bar are inset by half the bubble width, so the bubble centred on the
        // head stays inside the view at 0 and at 100.
        float left = getPaddingLeft() + bubbleWidth / 2;
        float right = getWidth() - getPaddingRight() - bubbleWidth / 2;
        float bottom = getHeight() - getPaddingBottom();
        float radius = barHeight / 2;

        rect.set(left, bottom - barHeight, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The overshoot may run up to 5 percent past the value, but the head is then capped at the
        // right end. For example, a 400 px bar at shownProgress 50 puts the head 200 px from the
        // left.
        float head = left + (right - left) * Math.max(0, Math.min(1.05f, shownProgress / 100f));
        head = Math.min(head, right);
        if (head > left) {
            // The fill is at least one bar height wide, so its rounded ends still form a pill when
            // progress is tiny.
            rect.set(left, bottom - barHeight, Math.max(head, left + barHeight), bottom);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
        float bubbleBottom = bottom - barHeight - 3 * density;
        // The bubble is drawn only when it fits below the top padding, which needs a tall enough
        // view.
        if (bubbleBottom - bubbleHeight >= getPaddingTop()) {
            rect.set(head - bubbleWidth / 2, bubbleBottom - bubbleHeight, head + bubbleWidth / 2, bubbleBottom);
            canvas.drawRoundRect(rect, bubbleHeight / 2, bubbleHeight / 2, barPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Offsetting the baseline by the middle of ascent and descent centres the text
            // vertically in the bubble.
            canvas.drawText(label, head, rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
