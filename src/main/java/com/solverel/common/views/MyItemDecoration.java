/*
 * Turns four dp values into pixel offsets and applies the same offsets to every item in a
 * RecyclerView.
 */
package com.solverel.common.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same space on each side, in dp: left, top, right, bottom.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public MyItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Density is read at layout time from the item's resources, so the dp values match the
        // screen.
        float density = view.getResources().getDisplayMetrics().density;
        // Each side is rounded to whole pixels; for example, left 10 at density 3 gives 30 px, and
        // 5 at density 1.5 gives 7.5, which rounds to 8.
        outRect.set(Math.round(left * density), Math.round(top * density), Math.round(right * density), Math.round(bottom * density));
    }
}
