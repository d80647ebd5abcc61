/*
 * Shows a list of image paths in a swipeable ViewPagerFixed, one PhotoView per item, with a row of
 * dot indicators that tracks the current page. setData builds the adapter and the dots, and
 * onPageSelected repaints the dots. setCurrentItem lets callers jump to a page, and a change of
 * page reaches onPageSelected through the listener registered in the constructor.
 */
package com.solverel.ui.productdetail.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solverel.R;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.RVAdapter;
import com.solverel.common.views.recyleview.RecyclerViewHolder;
import com.yxd.imagepickers.view.ViewPagerFixed;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class EvaluateViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ViewPagerFixed mViewPager;
    private LinearLayout llDot;
    private float density;
    private RVAdapter<String> adapter;
    Context context;

    public EvaluateViewPager(Context context) {
        this(context, null);
    }


    public EvaluateViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this frame and registers this object as the pager's page listener,
     * which is what keeps the dots in step with swipes.
     */
    public EvaluateViewPager(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = getResources().getDisplayMetrics().density;
        View view = LayoutInflater.from(context).inflate(R.layout.dot_image_viewpager, this,
                true);
        mViewPager = (ViewPagerFixed) view.findViewById(R.id.dotViewPager);
        mViewPager.addOnPageChangeListener(this);
        llDot = (LinearLayout) view.findViewById(R.id.llDot);

    }

    /**
     * Returns early on a null or empty list, leaving any earlier adapter and dots in place; rows
     * must be non-zero because it divides the item count.
     */
    public void setData(List<String> list, int rows, int columns) {
        if (list == null || list.size() == 0) {
            return;
        }
        adapter = new RVAdapter<String>(getContext(), list, rows, columns) {
            @Override
            protected int getLayoutId() {
                return R.layout.shop_imageview_pager;
            }

            @Override
            protected void onBindView(RecyclerViewHolder holder, final int position, final String path) {
                PhotoView iv = holder.getView(R.id.image_shop_view);
                ImageUtil.displayImage(path, iv);
            }
        };

        mViewPager.setAdapter(adapter);
        llDot.removeAllViews();
        // Pages are counted per rows items, rounded up: 5 paths with rows 1 give 5 dots, and with
        // rows 2 give (5 - 1) / 2 + 1 = 3.
        int total = (list.size() - 1) / rows + 1;
        LayoutParams layoutParams = (LayoutParams) llDot
                .getLayoutParams();
        // Several pages get one dot each, with the first focused; a single page gets no dots and a
        // 15 dp top margin instead.
        if (total > 1) {
            layoutParams.setMargins(0, 0, 0, 0);
            for (int i = 0; i < total; i++) {
                ImageView iv = new ImageView(getContext());
                android.widget.LinearLayout.LayoutParams ll = new android.widget.LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The dp margins are truncated to whole pixels: at density 3.0 that is 7 px at the
                // sides and 30 px above and below.
                ll.setMargins((int) (2.5 * density), (int) (10 * density),
                        (int) (2.5 * density), (int) (10 * density));
                iv.setImageResource(R.mipmap.page_indicator_unfocused);
                llDot.addView(iv, ll);
            }

            ((ImageView) llDot.getChildAt(0))
                    .setImageResource(R.mipmap.page_indicator_focused);
        } else {
            layoutParams.setMargins(0, (int) (density * 15), 0, 0);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Null until setData succeeds with a non-empty list.
     */
    public RVAdapter<String> getAdapter() {
        return adapter;
    }

    /**
     * Dot i is focused only when i equals the page position; unlike the recommendation pager,
     * nothing is logged here.
     */
    @Override
    public void onPageSelected(int position) {
        int childCount = llDot.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) llDot.getChildAt(i);
            if (i == position) {
                imageView
                        .setImageResource(R.mipmap.page_indicator_focused);
            } else {
                imageView.setImageResource(R.mipmap.page_indicator_unfocused);
            }
        }

    }

    /**
     * Passes the index straight to the pager with no range check here; when the page actually
     * changes, onPageSelected moves the focused dot.
     */
    public void setCurrentItem(int indext) {
        mViewPager.setCurrentItem(indext);
    }
}
