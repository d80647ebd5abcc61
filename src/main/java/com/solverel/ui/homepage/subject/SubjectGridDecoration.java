/*
 * Adds outer spacing to the cells of a GridLayoutManager list, in pixels taken from the
 * constructor. getItemOffsets works out from the adapter position whether an item sits in the last
 * row (or last column when horizontal) and whether it closes a row, and sets the bottom and right
 * gaps from that. Every other placed item gets a top and left gap.
 */
package com.solverel.ui.homepage.subject;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SubjectGridDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SubjectGridDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the RecyclerView uses a GridLayoutManager; any other manager throws
        // ClassCastException.
        GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
        int totalCount = layoutManager.getItemCount();
        // A single-item list gets no offsets at all.
        if (totalCount == 1) {
            return;
        }
        // Despite its name, this holds the item count left over in a partial last row, e.g. 7
        // items over 2 spans gives 1.
        int spanCount = totalCount % layoutManager.getSpanCount();
        int pos = parent.getChildAdapterPosition(view);
        // Position 0 gets no offsets.
        if (pos == 0) {
            return;
        }
        // 1 is the vertical orientation constant of GridLayoutManager.
        if (layoutManager.getOrientation() == 1) {
            // to set bottom
            if (spanCount == 0) {
                // 刚好铺满最后一行，最后一行的item设置bottom
                if (pos > totalCount - layoutManager.getSpanCount() - 1) {
                    // With a full last row, e.g. 6 items and 2 spans, the test is pos > 3, so
                    // positions 4 and 5 get the bottom gap.
                    outRect.bottom = (this.topBottom);
                }
            } else {
                // 如果没有铺满一行，取余数，判断是否是最后一行，如果是，也设置bottom
                if (pos > totalCount - spanCount - 1) {
                    // With a partial last row, e.g. 7 items and remainder 1, the test is pos > 5,
                    // so only position 6 gets the bottom gap.
                    outRect.bottom = (this.topBottom);
                }
            }
            // to set right
            if ((pos + 1) % layoutManager.getSpanCount() == 0) {
                // 设置右边的间隔
                outRect.right = (this.leftRight);
            }

            // to set top
            outRect.top = (this.topBottom);
            // to set left
            outRect.left = (this.leftRight);
        } else {
            // to set right
            if (spanCount == 0) {
                // 刚好铺满最后一列，最后一列的item设置right
                if (pos > totalCount - layoutManager.getSpanCount() - 1) {
                    outRect.right = (this.leftRight);
                }
            } else {
                // 如果没有铺满一列，取余数，判断是否是最后一列，如果是，也设置right
                if (pos > totalCount - spanCount - 1) {
                    outRect.right = (this.leftRight);
                }
            }
            // to set bottom
            if ((pos + 1) % layoutManager.getSpanCount() == 0) {
                // 设置下边的间隔
                outRect.bottom = (this.topBottom);
            }

            // to set top
            outRect.top = (this.topBottom);
            // to set left
            outRect.left = (this.leftRight);
        }

    }
}
