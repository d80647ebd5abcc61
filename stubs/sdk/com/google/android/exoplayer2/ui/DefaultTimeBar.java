// Stand-in for ExoPlayer r2 (the served 2.14/2.19 lack this API): playback goes to android.media.MediaPlayer; a thin bar with the played and buffered parts and a scrubber handle.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unplayed part grey, buffered part light grey, played part and handle orange. Touching the bar
 * scrubs; the listener gets the position under the finger.
 */
public class DefaultTimeBar extends View implements TimeBar {

    /**
     * These colors, like the bar height and handle radius set in the constructor, are fixed in
     * this stub. The library's DefaultTimeBar reads its played, buffered, unplayed and scrubber
     * colors and sizes from XML attributes, which this stub never reads.
     */
    private static final int UNPLAYED_COLOR = 0x66FFFFFF;
    private static final int BUFFERED_COLOR = 0xCCFFFFFF;
    private static final int PLAYED_COLOR = 0xFFFF7F27;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float handleRadius;
    private OnScrubListener listener;
    private long position;
    private long bufferedPosition;
    private long duration;
    private boolean scrubbing;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(4);
        handleRadius = dp(6);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setListener(OnScrubListener listener) {
        this.listener = listener;
    }

    public void setPosition(long position) {
        if (!scrubbing) {
            this.position = position;
            invalidate();
        }
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    /** In milliseconds; not known (below 0) leaves the bar empty. */
    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(26), heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + handleRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - handleRadius;
    }

    private float xOf(long time) {
        float fraction = duration > 0 ? Math.max(0, Math.min(1, (float) time / duration)) : 0;
        return left() + (right() - left()) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - barHeight / 2;
        float bottom = centerY + barHeight / 2;
        paint.setColor(UNPLAYED_COLOR);
        canvas.drawRect(left(), top, right(), bottom, paint);
        paint.setColor(BUFFERED_COLOR);
        canvas.drawRect(left(), top, xOf(bufferedPosition), bottom, paint);
        paint.setColor(PLAYED_COLOR);
        float played = xOf(position);
        canvas.drawRect(left(), top, played, bottom, paint);
        canvas.drawCircle(played, centerY, scrubbing ? handleRadius * 1.5f : handleRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        float width = right() - left();
        long time = width <= 0 ? 0 : (long) (Math.max(0, Math.min(1, (event.getX() - left()) / width)) * duration);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                scrubbing = true;
                position = time;
                if (listener != null) {
                    listener.onScrubStart(this, time);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                position = time;
                if (listener != null) {
                    listener.onScrubMove(this, time);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean canceled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                scrubbing = false;
                if (!canceled) {
                    position = time;
                }
                if (listener != null) {
                    listener.onScrubStop(this, time, canceled);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
