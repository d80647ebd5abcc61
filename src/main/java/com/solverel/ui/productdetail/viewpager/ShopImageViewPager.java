/*
 * Shows a list of product pictures as swipeable, zoomable pages with a row of page-indicator dots.
 * The constructor inflates the layout, finds the pager and the dot row, and registers this view as
 * the pager's page listener. setData builds an adapter whose pages load each picture path into a
 * PhotoView, then rebuilds the dots. onPageSelected later moves the focused dot as the user
 * swipes. setCurrentItem and getCurrentPresent pass straight through to the pager.
 */
package com.solverel.ui.productdetail.viewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solverel.R;
import com.solverel.common.entity.ShopProDuctBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.RVAdapter;
import com.solverel.common.views.recyleview.RecyclerViewHolder;
import com.yxd.imagepickers.view.ViewPagerFixed;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShopImageViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    private LinearLayout llDot;
    /**
     * Screen density, used to turn the dp sizes of the dot margins into pixels.
     */
    private float density;

    Context context;
    private ViewPagerFixed mViewPager;

    public ShopImageViewPager(@NonNull Context context) {
        this(context, null, 0);
    }

    public ShopImageViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopImageViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = getResources().getDisplayMetrics().density;

        View v = LayoutInflater.from(context).inflate(R.layout.dot_image_viewpager, this, true);
        mViewPager = (ViewPagerFixed) v.findViewById(R.id.dotViewPager);
        mViewPager.addOnPageChangeListener(this);
        llDot = (LinearLayout) v.findViewById(R.id.llDot);
    }


    /**
     * Does nothing for a null or empty list, so the previous adapter and dots stay in place.
     * pageSize and mode go to RVAdapter unchanged, and pageSize also sets the dot count below.
     */
    public void setData(final List<ShopProDuctBean.ResultBean.PicturesBean> list, int pageSize, int mode) {
        if (list == null || list.size() == 0)
            return;

        RVAdapter<ShopProDuctBean.ResultBean.PicturesBean> adapter = new RVAdapter<ShopProDuctBean.ResultBean.PicturesBean>(getContext(), list, pageSize, mode) {
            @Override
            protected void onBindView(RecyclerViewHolder holder, int position, ShopProDuctBean.ResultBean.PicturesBean item) {
                PhotoView imageView = (PhotoView) holder.getView(R.id.image_shop_view);

                ImageUtil.displayImage(item.getPath(), imageView);
            }

            @Override
            protected int getLayoutId() {
                return R.layout.shop_imageview_pager;
            }
        };

        mViewPager.setAdapter(adapter);

        // Old dots are removed so that repeated calls do not pile up indicators. pageCount is size
        // / pageSize rounded up: 7 pictures with pageSize 3 give (7 - 1) / 3 + 1 = 3 dots, and 6
        // give 5 / 3 + 1 = 2.
        llDot.removeAllViews();

        //处理分页
        int pageCount = (list.size() - 1) / pageSize + 1;

        // The dot row's own params are changed in place: no margins when dots are shown, and a
        // 15dp top margin when there is only one page and so no dots.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) llDot.getLayoutParams();

        if (pageCount > 1) {
            flp.setMargins(0, 0, 0, 0);
            for (int i = 0; i < pageCount; i++) {

                ImageView imageView = new ImageView(getContext());

                // 第一个参数：宽度，第二个参数：高度
                LinearLayout.LayoutParams reLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //设置小灰点间距
                reLp.setMargins((int) (2.5 * density), (int) (10 * density), (int) (2.5 * density), (int) (10 * density));

                // Every dot starts unfocused. With density 2.0 the margins above come to 5px left
                // and right and 20px top and bottom; the int cast truncates fractions, so density
                // 1.5 gives 3px sides.
                imageView.setImageResource(R.mipmap.page_indicator_unfocused);

                llDot.addView(imageView, reLp);
            }

            // pageCount is at least 2 here, so child 0 exists; the first dot is focused to match
            // the pager's starting page.
            ImageView imageView = (ImageView) llDot.getChildAt(0);
            imageView.setImageResource(R.mipmap.page_indicator_focused);

        } else {
            flp.setMargins(0, (int) (15 * density), 0, 0);
        }
    }

    /**
     * Focuses the dot whose index equals the new page position and unfocuses all the others. When
     * only one page was set there are no dots, and the loop does nothing.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < llDot.getChildCount(); i++) {
            ImageView imageView = (ImageView) llDot.getChildAt(i);
            if (i == position) {
                imageView.setImageResource(R.mipmap.page_indicator_focused);
            } else {
                imageView.setImageResource(R.mipmap.page_indicator_unfocused);
            }
        }
    }

    /**
     * Scroll progress and scroll state are not used; only page selection drives the dots.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    public int getCurrentPresent() {
        return mViewPager.getCurrentItem();
    }
}
