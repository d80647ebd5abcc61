package com.solverel.ui.productdetail.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solverel.R;

/**
 * Pager with a row of dots under it, from R.layout.dot_view_pager (the layout of ShopViewPager).
 */
public class DotViewPager extends FrameLayout {

    public DotViewPager(Context context) {
        this(context, null);
    }

    public DotViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dot_view_pager, this, true);
    }
}
