package com.solverel.ui.firstscreen.model;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a goods grid, in dp: space at the outer edges and under each cell, half of it on each
 * side between two cells. Items that span the whole row (headers, banners) get none.
 */
public class DataItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public DataItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanSize = lookup.getSpanSize(position);
        if (spanSize >= spanCount) return;
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int px = Math.round(space * view.getResources().getDisplayMetrics().density);
        outRect.left = spanIndex == 0 ? px : px / 2;
        outRect.right = spanIndex + spanSize >= spanCount ? px : px / 2;
        outRect.bottom = px;
    }
}
