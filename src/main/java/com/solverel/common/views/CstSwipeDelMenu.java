/*
 * ViewGroup that lays out the first child at full width and the rest beyond one edge, then reveals
 * them by scrolling its own content sideways. The scroll runs between 0 and plus or minus the
 * summed menu width. onInterceptTouchEvent decides whether a touch becomes a drag or a close-only
 * gesture. onTouchEvent turns moves into clamped scrolls and picks the end state on release, and
 * settling runs through the Scroller and computeScroll. The static openMenu records the one open
 * row: smoothOpen sets it, and smoothClose and detach clear it.
 */
package com.solverel.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row with hidden buttons: the first child is the content, as wide as the row; the other
 * children are the menu buttons beside it, on the right (left swipe, the default) or on the left.
 * A sideways drag slides the menu out; released past half its width it opens, else it closes.
 * Only one row is open at a time; touching an open row's content closes it. In the iOS style, a
 * touch anywhere while another row is open only closes that row.
 */
public class CstSwipeDelMenu extends ViewGroup {

    /**
     * The row that is open or opening. Being static, it is shared by every instance and cleared
     * when that row closes or detaches.
     */
    private static CstSwipeDelMenu openMenu;

    private boolean isIos = true;
    private boolean isLeftSwipe = true;
    private int menuWidth;
    private final int touchSlop;
    private final Scroller scroller;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * Set on a down that only closes a row. While it is set, moves do not scroll and the up only
     * closes.
     */
    private boolean blocked;

    public CstSwipeDelMenu(Context context) {
        this(context, null);
    }

    public CstSwipeDelMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public CstSwipeDelMenu setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    public CstSwipeDelMenu setLeftSwipe(boolean leftSwipe) {
        if (isLeftSwipe != leftSwipe) {
            isLeftSwipe = leftSwipe;
            // Resets to closed, because the scroll range changes sign with the side.
            scrollTo(0, 0);
            requestLayout();
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        if (content == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, the content's own measured width becomes the row width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
        }
        LayoutParams lp = content.getLayoutParams();
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
        int height = content.getMeasuredHeight();
        // Reset before summing, so after each measure it covers only the current menu children.
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu keeps its own layout width and gets exactly the content's height, so every
            // button matches the row height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        if (content == null) return;
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // For a left swipe, the buttons start at the content's right edge. Otherwise they run from
        // -menuWidth to 0, left of the content.
        int x = isLeftSwipe ? content.getMeasuredWidth() : -menuWidth;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.layout(x, 0, x + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            x += menu.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                blocked = false;
                // Another row is open, so that row is closed. In iOS style this touch is taken, so
                // children get no click; otherwise the touch still goes on to the children.
                if (openMenu != null && openMenu != this) {
                    openMenu.smoothClose();
                    // iOS style: this touch only closes the other row.
                    blocked = isIos;
                    return blocked;
                }
                // A touch on the content of this open row closes it instead of clicking it.
                if (openMenu == this && isOnContent(ev.getX())) {
                    blocked = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a horizontal move past the touch slop that is also larger than the vertical
                // move becomes a drag, so vertical list scrolling still passes through.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (blocked) return true;
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // The scroll grows as the finger moves left: moving from x 300 to 260 adds 40.
                    // It is clamped to 0..menuWidth for a left swipe and to -menuWidth..0
                    // otherwise.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(isLeftSwipe ? Math.max(0, Math.min(menuWidth, target)) : Math.max(-menuWidth, Math.min(0, target)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A blocked touch that never dragged only closes this row, and only if it is open;
                // it never opens one.
                if (blocked && !dragging) {
                    if (openMenu == this) smoothClose();
                } else if (Math.abs(getScrollX()) > menuWidth / 2) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                dragging = false;
                blocked = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean isOnContent(float x) {
        // Touch x is in view coordinates, and adding the scroll offset gives the content position.
        // For example, x 50 with scroll 200 is content x 250.
        float contentX = x + getScrollX();
        return contentX >= 0 && contentX < getWidth();
    }

    private void smoothOpen() {
        openMenu = this;
        int target = isLeftSwipe ? menuWidth : -menuWidth;
        // Animates from the current offset over 200 ms. The redraw calls computeScroll, which
        // applies each step.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
        invalidate();
    }

    public void smoothClose() {
        if (openMenu == this) openMenu = null;
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Keeps invalidating until the Scroller finishes, which drives the animation frame by
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openMenu == this) openMenu = null;
        scroller.forceFinished(true);
        // Resets to closed, so the row shows no open menu when it is attached again.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
