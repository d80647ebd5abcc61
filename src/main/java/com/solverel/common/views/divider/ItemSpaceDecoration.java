package com.solverel.common.views.divider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same space on each side, in pixels, as the rect's left, top, right and
 * bottom.
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final Rect space;

    public ItemSpaceDecoration(Rect space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space);
    }
}
