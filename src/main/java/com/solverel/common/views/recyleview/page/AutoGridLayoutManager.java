/*
 * Measures the RecyclerView once, from its first item, and caches the size. The first pass with a
 * zero height takes the width from the incoming spec and sets the height to one child's height
 * times the span count. A 100px child with 3 spans gives 300px. Later passes reuse the cached
 * size, so later changes to items or span count do not resize the view.
 */
package com.solverel.common.views.recyleview.page;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class AutoGridLayoutManager extends GridLayoutManager {

    private int measuredWidth = 0;
    private int measuredHeight = 0;

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public AutoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (measuredHeight <= 0) {
            View view;
            // If there is no item at position 0 or the lookup throws, the exception is swallowed.
            // The cached 0×0 size is then set, and the next pass tries again.
            try {
                view = recycler.getViewForPosition(0);
                if (view != null) {
                    measureChild(view, 0, 0);
                    measuredWidth = View.MeasureSpec.getSize(widthSpec);
                    // Each span is counted as one child-height row, so a span count of 4 and an
                    // 80px child give 320px.
                    measuredHeight = view.getMeasuredHeight() * getSpanCount();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
