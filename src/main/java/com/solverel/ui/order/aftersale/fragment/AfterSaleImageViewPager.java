/*
 * A FrameLayout that inflates an image pager with a row of dot indicators below it, and listens to
 * its own pager. setData builds an RVAdapter that loads each URL into a PhotoView, then draws one
 * dot per computed page with the first dot lit. onPageSelected lights the dot whose index equals
 * the selected page. setCurrentItem and getCurrentPresent pass straight through to the inner
 * pager.
 */
package com.solverel.ui.order.aftersale.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

public class AfterSaleImageViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ViewPagerFixed mViewPager;
    private LinearLayout llDot;
    Context context;
    /**
     * Screen density, read once in the constructor, turns the dp margins below into pixels.
     */
    private float density;

    public AfterSaleImageViewPager(@NonNull Context context) {
        this(context, null);
    }

    public AfterSaleImageViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AfterSaleImageViewPager(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;
        // The layout is attached to this view, so the pager and the dot row come from the same
        // inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.dot_image_viewpager, this, true);
        mViewPager = (ViewPagerFixed) view.findViewById(R.id.dotViewPager);
        // The view registers itself, so each page change runs onPageSelected and moves the dot
        // highlight.
        mViewPager.addOnPageChangeListener(this);
        llDot = (LinearLayout) view.findViewById(R.id.llDot);
    }

    public void setData(List<String> dataList, int size, int pageSize) {
        // With a null or empty list nothing is touched, so the adapter and dots from an earlier
        // call stay on screen.
        if (null == dataList || 0 == dataList.size()) {
            return;
        }


        RVAdapter adapter = new RVAdapter<String>(getContext(), dataList, size, pageSize) {
            @Override
            protected void onBindView(RecyclerViewHolder holder, int position, String item) {
                PhotoView mImageView_shop = (PhotoView) holder.getView(R.id.image_shop_view);
                //设置图片
                ImageUtil.displayImage(item, mImageView_shop);

            }

            @Override
            protected int getLayoutId() {
                return R.layout.shop_imageview_pager;
            }


        };
        mViewPager.setAdapter(adapter);
        // Old dots are cleared first, so calling setData again does not add a second set of dots.
        llDot.removeAllViews();
        // This is the ceiling of list size over size; for example 5 images with size 2 gives (4 /
        // 2) + 1 = 3 dots.
        int dotSize = ((dataList.size() - 1) / size) + 1;  //加上1指页数
        // LayoutParams here resolves to FrameLayout.LayoutParams, so the dot row must sit directly
        // in a FrameLayout or this cast throws.
        final LayoutParams layoutParams = (LayoutParams) llDot.getLayoutParams();
        if (dotSize > 1) {
            layoutParams.setMargins(0, 0, 0, 0);
            //设置底部导航
            for (int i = 0; i < dotSize; i++) {
                ImageView imgView = new ImageView(getContext());
                LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // At density 2.0 this gives 5 px on the sides and 20 px above and below each dot.
                margin.setMargins((int) (2.5 * density), (int) (10 * density),(int)
                        (2.5 * density),(int) (10 * density));
                imgView.setImageResource(R.mipmap.page_indicator_unfocused);
                llDot.addView(imgView, margin);
            }
            // 初始化第一个为高亮
            ImageView imgView = (ImageView) llDot.getChildAt(0);
            imgView.setImageResource(R.mipmap.page_indicator_focused);

        } else {
            // With one page no dots are added, and the row keeps a 15 dp top margin.
            layoutParams.setMargins(0, (int) (15 * density), 0, 0);
        }


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used directly as the dot index, so the highlight only lines up when
        // each page has its own dot.
        ImageView imgView;
        for (int i = 0; i < llDot.getChildCount(); i++) {
            imgView = (ImageView) llDot.getChildAt(i);
            if (i == position) {
                imgView.setImageResource(R.mipmap.page_indicator_focused);
            } else {
                imgView.setImageResource(R.mipmap.page_indicator_unfocused);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 点击跳转的图片
     * @param position
     */
    public void setCurrentItem(int position){
          // This forwards to the inner pager, and the pager's change callback updates the dots.
          mViewPager.setCurrentItem(position);
    }

public int getCurrentPresent(){
    return  mViewPager.getCurrentItem();
}

}
