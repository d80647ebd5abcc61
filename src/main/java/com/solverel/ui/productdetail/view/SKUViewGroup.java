/*
 * Lays out the visible children in a wrapping flow. onMeasure walks the children and starts a new
 * row when the next child, with its margins, would pass the right padding edge. onLayout repeats
 * the same walk with the final width and sets each child's bounds. Both walks must use the same
 * wrap rule so children land where they were measured. The layout-param overrides give every child
 * MarginLayoutParams, which both walks cast to.
 */
package com.solverel.ui.productdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (the option buttons of a spec) out in rows, left to right, starting a new row
 * when the next one does not fit; children's margins are kept.
 */
public class SKUViewGroup extends ViewGroup {

    public SKUViewGroup(Context context) {
        super(context);
    }

    public SKUViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width has no limit, so all children stay on one row and the measured
        // width is their sum.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxRight = widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > paddingLeft test keeps a first child in its row even when it is too wide, so
            // no empty row is made. Example: width 300, no padding, children 120 wide: x goes 0,
            // 120, 240; 240 + 120 > 300, so the third child starts row two.
            if (bounded && x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            // widest tracks the right edge of the longest row, so an AT_MOST width can shrink to
            // fit the content.
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // y is the top of the last row; adding that row's height and the bottom padding gives the
        // total height.
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingRight(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually given, so after an UNSPECIFIED measure the children can
        // still wrap here.
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // The child's bounds start inside its margins; the margins count only in the step of x
            // and in the row height.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params that fail this check are converted through generateLayoutParams when a child is
        // added, so the casts above get MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads the child's layout_margin attributes from XML, which both passes add to the
        // child's size.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
