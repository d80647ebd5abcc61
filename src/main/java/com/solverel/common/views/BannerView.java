/*
 * Builds a ViewPager with a row of dots laid over its bottom centre. setList fills the shared urls
 * list, which both the adapter and the auto-play runnable read, and it rebuilds the dots. Page
 * changes, from swipes or from the timer, reach onPageSelected, which moves the focused dot. The
 * timer is posted on attach and removed on detach, so it runs only while the view is in a window.
 */
package com.solverel.common.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solverel.R;
import com.solverel.common.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel: one page per image URL, a row of dots for the current page, and a turn to the
 * next page every 3 seconds while it is on screen with more than one picture. A tap reports the
 * picture's position to the BannerOnClickListener.
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Delay in milliseconds between automatic page turns, and also before the first turn after
     * attach.
     */
    private static final long INTERVAL = 3000;

    public interface BannerOnClickListener {
        void onClickListener(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final List<String> urls = new ArrayList<>();
    private BannerOnClickListener bannerOnClickListener;

    /**
     * The runnable reposts itself each time, so a single post keeps the loop going until
     * removeCallbacks stops it. With zero or one picture it only waits. The index wraps: with 3
     * pictures, page 2 goes to (2 + 1) % 3 = 0.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Places the dots 8 dp above the bottom edge, converted to pixels.
        dotsParams.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(dots, dotsParams);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new BannerAdapter());
    }

    /**
     * Replaces the pictures and goes back to the first one.
     */
    public void setList(List<String> list) {
        urls.clear();
        if (list != null) urls.addAll(list);
        // Because getItemPosition returns POSITION_NONE, this notification drops and rebuilds
        // every page for the new list.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        dots.removeAllViews();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        // The urls.size() > 1 test leaves no dots for zero or one picture. The first dot starts
        // focused to match page 0.
        for (int i = 0; urls.size() > 1 && i < urls.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == 0 ? R.mipmap.page_indicator_focused : R.mipmap.page_indicator_unfocused);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dots.addView(dot, params);
        }
    }

    public void setOnClickListener(BannerOnClickListener bannerOnClickListener) {
        this.bannerOnClickListener = bannerOnClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback first keeps repeated attaches from queueing a second loop.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageSelected(int position) {
        // With no dots (one picture or none), this loop does nothing.
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(i == position ? R.mipmap.page_indicator_focused : R.mipmap.page_indicator_unfocused);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.displayImage(urls.get(position), imageView);
            // Each page captures its own position. That position stays correct because every page
            // is rebuilt on each data change.
            imageView.setOnClickListener(v -> {
                if (bannerOnClickListener != null) bannerOnClickListener.onClickListener(position);
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
