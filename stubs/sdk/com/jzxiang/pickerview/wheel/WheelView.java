// Stand-in for the TimePickerDialog picker library (not served by Maven Central): a wheel that scrolls through an adapter's items and selects the middle one.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.jzxiang.pickerview.adapters.WheelViewAdapter;
import com.jzxiang.pickerview.config.PickerConfig;

/**
 * Shows VISIBLE_ITEMS rows; the middle row, between two lines in the theme colour, is the current
 * item. Dragging and flinging scroll the wheel, which then settles on a whole item.
 */
public class WheelView extends View {

    /**
     * Fixed at five rows in this stub; the library's wheel lets setVisibleItems change the count.
     */
    private static final int VISIBLE_ITEMS = 5;

    /** Told when the wheel settles on another item. */
    public interface OnChangedListener {
        void onChanged(WheelView wheel, int oldItem, int newItem);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private PickerConfig config = new PickerConfig();
    private WheelViewAdapter adapter;
    private OnChangedListener listener;
    private VelocityTracker velocityTracker;
    /** Scroll position in pixels: item i is in the middle at i * itemHeight. */
    private int position;
    private int currentItem;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setConfig(PickerConfig config) {
        this.config = config;
        position = currentItem * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(Math.min(currentItem, Math.max(count() - 1, 0)));
    }

    /**
     * Keeps a single listener, replacing any earlier one, whereas the library's wheel adds
     * listeners to a list through addChangingListener.
     */
    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /** The index of the selected item in the adapter. */
    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        position = index * itemHeight();
        settle();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float textSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.mWheelTVSize, getResources().getDisplayMetrics());
    }

    private int itemHeight() {
        return (int) (textSize() * 2.5f);
    }

    /** Wraps index into the items when cyclic; -1 when it lies outside them. */
    private int itemAt(int index) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        if (config.mCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float middle = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(textSize());
        int first = (int) Math.floor((double) position / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int index = first; index <= first + VISIBLE_ITEMS + 2; index++) {
            int item = itemAt(index);
            if (item < 0) {
                continue;
            }
            float center = middle + index * itemHeight - position;
            boolean selected = Math.abs(center - middle) < itemHeight / 2f;
            paint.setColor(selected ? config.mWheelTVSelectorColor : config.mWheelTVNormalColor);
            CharSequence text = adapter.getItemText(item);
            canvas.drawText(text == null ? "" : text.toString(), centerX,
                    center - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(config.mThemeColor);
        canvas.drawRect(0, middle - itemHeight / 2f - 1, getWidth(), middle - itemHeight / 2f + 1, paint);
        canvas.drawRect(0, middle + itemHeight / 2f - 1, getWidth(), middle + itemHeight / 2f + 1, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                position = clamp(position - (int) (event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling(0, position, 0, -velocity, 0, 0, minPosition(), maxPosition());
                // Stop on a whole item.
                int itemHeight = itemHeight();
                int end = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
                scroller.setFinalY(clamp(end));
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY();
            invalidate();
            if (!scroller.isFinished()) {
                return;
            }
        }
        if (velocityTracker == null) {
            settle();
        }
    }

    private int minPosition() {
        return config.mCyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxPosition() {
        return config.mCyclic ? Integer.MAX_VALUE / 2 : Math.max(count() - 1, 0) * itemHeight();
    }

    private int clamp(int value) {
        return Math.max(minPosition(), Math.min(maxPosition(), value));
    }

    /** Snaps to the nearest item and reports a change of the current item. */
    private void settle() {
        int itemHeight = itemHeight();
        int index = Math.round((float) position / itemHeight);
        boolean moved = position != index * itemHeight;
        position = index * itemHeight;
        int item = Math.max(itemAt(index), 0);
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            if (listener != null) {
                listener.onChanged(this, old, item);
            }
        }
        if (moved) {
            invalidate();
        }
    }
}
