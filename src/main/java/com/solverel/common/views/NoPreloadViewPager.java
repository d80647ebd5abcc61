package com.solverel.common.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the tab screens; OnPageChangeListener is ViewPager's. The pager keeps only the
 * pages beside the current one (the smallest offscreen limit a ViewPager allows).
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }
}
