package com.solverel.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NoPreloadViewPager that does not follow swipes: pages change only through setCurrentItem, with
 * no sliding between them.
 */
public class NoPreloadNoScrollViewPager extends NoPreloadViewPager {

    public NoPreloadNoScrollViewPager(Context context) {
        super(context);
    }

    public NoPreloadNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
