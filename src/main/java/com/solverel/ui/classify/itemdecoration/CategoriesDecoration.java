/*
 * Adds spacing around the cells of a RecyclerView grid. First-column cells get the small margin on
 * the left, last-column cells get it on the right, and inner edges get a quarter of the large
 * margin. Cells in the first row get extra top space, and every cell gets bottom space. The
 * dp-to-pixel conversion runs on the first call and is cached in the fields.
 */
package com.solverel.ui.classify.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solverel.common.utils.ConnecStatusUtils;

public class CategoriesDecoration extends RecyclerView.ItemDecoration {

    public CategoriesDecoration() {
    }

    /**
     * Pixel margins, all 0 until the first getItemOffsets call fills them.
     */
    int marginLeft, marginBottom, marginRight, marginTop;
    int index = -1;

    {
        marginLeft = marginBottom = marginRight = marginTop = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // 第一列左边定义左边距
        // 最后一列右边向上累加边距
        int position = parent.getLayoutManager().getPosition(view);

        // The cast requires the parent to use a GridLayoutManager.
        int maxCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        index = position / maxCount;
        // marginBottom is still 0 only before the first call, so the conversion from 15, 23 and 20
        // dp runs once, using the parent's resources.
        if (marginBottom == 0) {
            marginLeft = marginBottom = ConnecStatusUtils.dpToPx(parent.getResources(), 15F);
            marginRight = ConnecStatusUtils.dpToPx(parent.getResources(), 23F);
            marginTop = ConnecStatusUtils.dpToPx(parent.getResources(), 20F);
        }

        // With 3 spans: position 0 is the first column (left 15dp, right 23dp/4 in integer
        // pixels); position 2 becomes 3 after ++ and is the last column; position 1 matches
        // neither and gets a quarter on both sides.
        if (position % maxCount == 0) {
            outRect.left += marginLeft;
            outRect.right += marginRight / 4;
        } else if ((++position) % maxCount == 0) {
            outRect.right += marginLeft;
            outRect.left += marginRight / 4;
        } else {
            outRect.left += marginRight / 4;
            outRect.right += marginRight / 4;
        }

        // index is the row of the current item, taken from its adapter position.
        if (index == 0) {
            outRect.top += marginTop;
        }

        // Bottom gap uses the same 15dp value as the outer side margins.
        outRect.bottom += marginBottom;
    }

}
