/*
 * Draws a progress bar from a single value clamped to 0..100. setProgress stores the value and
 * asks for a redraw, and onDraw paints in three layers: the full track, then the filled part, then
 * the label. The label is centred vertically using the font metrics. The paints and the rectangle
 * are fields, so each draw reuses them.
 */
package com.solverel.ui.homepage.secondkill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin flash-sale bar: the sold share (0 to 100) fills a rounded track, with "已抢N%" written in
 * its centre.
 */
public class SecondKillCenterContentProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the track and the fill: onDraw resets it to the full view size each time, then
     * narrows only its right edge for the fill.
     */
    private final RectF rect = new RectF();
    /**
     * Stays 0 until setProgress is called, so until then only the track and a 0% label are drawn.
     */
    private float progress;

    public SecondKillCenterContentProgressBar(Context context) {
        this(context, null);
    }

    public SecondKillCenterContentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFFFC9CC);
        barPaint.setColor(0xFFFF434E);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        // Clamps before storing, e.g. 130 becomes 100 and -5 becomes 0, then invalidate schedules
        // onDraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends on both the track and the
        // fill.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            // The fill scales with progress but is never narrower than the height, so a tiny share
            // still draws as a round-ended pill; e.g. width 200, height 10, progress 3 gives 6,
            // which is raised to 10.
            rect.right = Math.max(getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
        // The text is sized from the bar's height, at three quarters of it.
        textPaint.setTextSize(getHeight() * 0.75f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent is positive, so subtracting their average from the centre
        // puts the middle of the glyphs on the bar's middle. Math.round shows 42.5 as 43.
        canvas.drawText("已抢" + Math.round(progress) + "%", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
