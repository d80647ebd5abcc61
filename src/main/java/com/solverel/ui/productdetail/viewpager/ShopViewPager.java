/*
 * Shows product pictures as swipeable pages, each with an optional overlay image, plus a row of
 * page-indicator dots. The constructor inflates the layout, makes this view the pager's page
 * listener and finds the dot row. setData builds and stores the adapter, then rebuilds the dots
 * from the list size and the page size. onPageSelected moves the focused dot as pages change.
 * getAdapter exposes the stored adapter, which is null until setData has run with a non-empty
 * list.
 */
package com.solverel.ui.productdetail.viewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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

import java.util.List;

public class ShopViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    Context context;
    private ViewPager mViewPager;
    private float density;
    private LinearLayout llDot;
    /**
     * Kept so that callers can reach the pager's adapter through getAdapter; it is replaced on
     * each setData call with a non-empty list.
     */
    private RVAdapter<ShopProDuctBean.ResultBean.PicturesBean> adapter;

    public ShopViewPager(@NonNull Context context) {
        this(context, null, 0);
    }

    public ShopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = getResources().getDisplayMetrics().density;
        View v = LayoutInflater.from(context).inflate(R.layout.dot_view_pager, this, true);
        mViewPager = (ViewPager) v.findViewById(R.id.dotViewPager);
        mViewPager.addOnPageChangeListener(this);
        llDot = (LinearLayout) v.findViewById(R.id.llDot);
    }

    /**
     * Returns at once on a null or empty list, leaving the earlier adapter and dots in place. path
     * is a single overlay image address shared by every page, not one per picture.
     */
    public void setData(final List<ShopProDuctBean.ResultBean.PicturesBean> list, int pageSize, int mode, final String path) {
        if (list == null || list.size() == 0)
            return;

        adapter = new RVAdapter<ShopProDuctBean.ResultBean.PicturesBean>(getContext(), list, pageSize, mode) {
            @Override
            protected void onBindView(RecyclerViewHolder holder, int position, ShopProDuctBean.ResultBean.PicturesBean item) {
                ImageView imageView = (ImageView) holder.getView(R.id.image_shop_view);

                // The main picture loads with a placeholder resource that shows until the image
                // arrives.
                ImageUtil.displayImageWithHolder(item.getPath(), imageView, R.mipmap.aaaaa_r);

                ImageView mage_shop_view_cop = (ImageView) holder.getView(R.id.image_shop_view_cop);
                ImageUtil.displayImage(item.getPath(), imageView);
                // The overlay is shown only when path is non-empty (TextUtils.isEmpty already
                // covers null), and the overlay load below runs either way.
                if (path != null && !TextUtils.isEmpty(path)) {
                    mage_shop_view_cop.setVisibility(View.VISIBLE);
                } else {
                    mage_shop_view_cop.setVisibility(View.GONE);
                }
                ImageUtil.displayImageNoError(path, mage_shop_view_cop);
            }

            @Override
            protected int getLayoutId() {
                return R.layout.shop_image_viewpager;
            }
        };

        mViewPager.setAdapter(adapter);

        // Dots are cleared and rebuilt, one per page. pageCount is size / pageSize rounded up, so
        // 5 pictures with pageSize 2 give (5 - 1) / 2 + 1 = 3 dots.
        llDot.removeAllViews();

        //处理分页
        int pageCount = (list.size() - 1) / pageSize + 1;

        // The dot row's layout params are edited in place: zero margins when dots appear, and a
        // 15dp top margin (30px at density 2.0) for a single page with no dots.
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

                // Each dot starts unfocused, with 2.5dp side margins and 10dp vertical margins
                // truncated to whole pixels.
                imageView.setImageResource(R.mipmap.page_indicator_unfocused);

                llDot.addView(imageView, reLp);
            }

            // With at least two dots present, the first is focused to match page 0.
            ImageView imageView = (ImageView) llDot.getChildAt(0);
            imageView.setImageResource(R.mipmap.page_indicator_focused);

        } else {
            flp.setMargins(0, (int) (15 * density), 0, 0);
        }
    }

    /**
     * Marks the dot at index position as focused and all others as unfocused; with no dots nothing
     * changes.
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
     * Scroll offsets and scroll state changes are ignored.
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


    public RVAdapter<ShopProDuctBean.ResultBean.PicturesBean> getAdapter() {
        return adapter;
    }
}
