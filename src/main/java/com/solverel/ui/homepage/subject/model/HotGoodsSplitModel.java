/*
 * Epoxy model for a HotGoodsSplitView that takes a whole row. getSpanSize returns the full span
 * count, and bind applies the title only when one is set.
 */
package com.solverel.ui.homepage.subject.model;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModelWithView;
import com.solverel.ui.homepage.subject.view.HotGoodsSplitView;

public class HotGoodsSplitModel extends EpoxyModelWithView<HotGoodsSplitView> {
    private CharSequence title;

    public void setTitle(CharSequence title) {
        this.title = title;
    }


    @Override
    protected HotGoodsSplitView buildView(ViewGroup parent) {
        return new HotGoodsSplitView(parent.getContext());
    }

    @Override
    public void bind(HotGoodsSplitView v) {
        // A null or empty title leaves the view's current text untouched, so a reused view keeps
        // the title from its last bind.
        if (!TextUtils.isEmpty(title)) {
            v.setTitle(title);
        }

    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
