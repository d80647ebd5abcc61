/*
 * Gives every item in a GridLayoutManager list a 5-pixel bottom gap, and items in the first column
 * an extra 5-pixel right gap.
 */
package com.solverel.ui.classify.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CategoryGoodsDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int maxCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Position modulo span count gives the column; with 2 spans, positions 0, 2 and 4 are
        // first-column items. Gaps are raw pixels, not dp.
        if (parent.getLayoutManager().getPosition(view) % maxCount == 0) {
            outRect.right += 5;
        }
        outRect.bottom += 5;
    }

}
