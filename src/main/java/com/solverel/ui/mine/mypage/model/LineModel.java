/*
 * Builds a divider view at least one pixel tall, tinted with a line colour and spanning the full
 * grid width.
 */
package com.solverel.ui.mine.mypage.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModelWithView;
import com.solverel.R;

public class LineModel extends EpoxyModelWithView<View> {
    @Override
    protected View buildView(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setMinimumHeight(1);
        view.setBackgroundResource(R.color.Line_D9);
        return view;
    }

    @Override
    public int getSpanSize(int i, int i1, int i2) {
        // The first argument is the total span count, so the divider fills a whole row.
        return i;
    }
}
