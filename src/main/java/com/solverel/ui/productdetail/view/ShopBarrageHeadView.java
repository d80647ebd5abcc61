package com.solverel.ui.productdetail.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.views.RoundedImageView;
import com.solverel.common.views.UPMarqueeView;
import com.solverel.ui.productdetail.event.ShopBarrgaeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Row under the product page's title bar: the product's picture (a tap calls the listener given
 * to setDate) and the buyers' messages, one after another, each with its avatar.
 */
public class ShopBarrageHeadView extends LinearLayout {

    @BindView(R.id.up_shop_barrage)
    UPMarqueeView upShopBarrage;
    @BindView(R.id.shop_product_image_ViewPager)
    ImageView shopProductImageViewPager;

    public ShopBarrageHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_shop_barrage_head, this);
        ButterKnife.bind(this);
    }

    public void setDate(String path, List<ShopBarrgaeBean> barrages, OnClickListener onImageClick) {
        ImageUtil.displayImage(path, shopProductImageViewPager);
        shopProductImageViewPager.setOnClickListener(onImageClick);
        List<View> views = new ArrayList<>();
        for (ShopBarrgaeBean barrage : barrages) {
            View item = inflate(getContext(), R.layout.shop_barrage, null);
            item.setVisibility(VISIBLE);
            ((TextView) item.findViewById(R.id.tv_shop_name)).setText(barrage.getMemo());
            ImageUtil.displayImageCircle(barrage.getPath(), (RoundedImageView) item.findViewById(R.id.cir_image_shop));
            // Each message sits at the left, centred in the row's height.
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(item, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            views.add(cell);
        }
        upShopBarrage.setViews(views);
    }

    /**
     * Shows and runs the messages (true), or hides and stops them.
     */
    public void setVis(boolean visible) {
        upShopBarrage.setVisibility(visible ? VISIBLE : INVISIBLE);
        if (visible && upShopBarrage.getChildCount() > 1) {
            upShopBarrage.startFlipping();
        } else {
            upShopBarrage.stopFlipping();
        }
    }
}
