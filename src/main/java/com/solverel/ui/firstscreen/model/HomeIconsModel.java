/*
 * Shows a grid of home-page icons in a RecyclerView. setDate parses the bean's values JSON into
 * BannerBean items, splits bgColor on "_" into a background color and a text color, and passes the
 * items to recycle, which picks the column count and attaches a HomeBannerAdapter. setDate then
 * paints the grid's background. The bean and splitColor are kept in fields because recycle reads
 * them, so setDate sets both before calling recycle. init, run by each constructor, inflates the
 * layout and binds the RecyclerView.
 */
package com.solverel.ui.firstscreen.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.R;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.firstscreen.adapter.HomeBannerAdapter;

public class HomeIconsModel extends FrameLayout {
    @BindView(R.id.banner_icon_recycle)
    RecyclerView bannerIconRecycle;

    public HomeIconsModel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HomeIconsModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeIconsModel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Bean from the last setDate; recycle reads its index and model IDs, so calling recycle
     * directly before any setDate throws a NullPointerException.
     */
    HomePageBean homePageBean;
    /**
     * bgColor parts split on "_": "#F5F5F5_#666666" yields background #F5F5F5 at index 0 and
     * adapter text color #666666 at index 1. Empty when bgColor has no underscore.
     */
    private String[] splitColor = new String[]{};

    public void setDate(HomePageBean homePageBean) {
        java.util.List<BannerBean> bannerAds = new Gson().fromJson(homePageBean.getValues(), new TypeToken<java.util.List<BannerBean>>() {
        }.getType());
        // Gson yields null for null or empty values; an empty list still goes through recycle and
        // gives an empty 4-column grid.
        if (bannerAds == null) {
            bannerAds = new java.util.ArrayList<>();
        }
        this.homePageBean = homePageBean;
        // Must run before recycle, which takes splitColor[1] as the text color.
        if (homePageBean.getBgColor() != null && homePageBean.getBgColor().contains("_")) {
            splitColor = homePageBean.getBgColor().split("_");
        } else {
            splitColor = new String[]{};
        }
        recycle(bannerAds);
        // A background image takes precedence over bgColor; otherwise the first color part, or the
        // whole string when there is no underscore, is parsed. A parse failure is printed and
        // leaves the background unchanged.
        if (homePageBean.getBgImage() != null && !TextUtils.isEmpty(homePageBean.getBgImage())) {
            ImageUtil.imageBitmapNoWebp(getContext(), homePageBean.getBgImage(), bannerIconRecycle);
        } else {
            if (homePageBean.getBgColor() != null & !TextUtils.isEmpty(homePageBean.getBgColor())) {
                try {
                    if (splitColor.length > 0) {
                        ColorDrawable mVgColor = new ColorDrawable(Color.parseColor(splitColor[0]));
                        bannerIconRecycle.setBackground(mVgColor);
                    } else {
                        ColorDrawable mVgColor = new ColorDrawable(Color.parseColor(homePageBean.getBgColor()));
                        bannerIconRecycle.setBackground(mVgColor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A null or empty bgColor gives a white background.
                    ColorDrawable mVgColor = new ColorDrawable(Color.parseColor("#ffffff"));
                    bannerIconRecycle.setBackground(mVgColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Column count by item count: up to 4 gives 4 columns, exactly 5 gives 5, 6 to 8 give 4 (8
     * items fill two rows of 4), 9 or more give 5. Vertical scrolling is switched off in every
     * branch, and each call replaces both the layout manager and the adapter.
     */
    public void recycle(java.util.List<BannerBean> carouselsBeanList) {
        if (carouselsBeanList.size() < 5) {
            bannerIconRecycle.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else if (carouselsBeanList.size() == 5) {
            bannerIconRecycle.setLayoutManager(new GridLayoutManager(getContext(), 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else {
            if (carouselsBeanList.size() <=8 & carouselsBeanList.size() > 5) {
                bannerIconRecycle.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            } else {
                bannerIconRecycle.setLayoutManager(new GridLayoutManager(getContext(), 5) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            }
        }
        // Default text color when bgColor carries no second part.
        String s = "#333333";
        if (splitColor.length > 1) {
            s = splitColor[1];
        }
        bannerIconRecycle.setAdapter(new HomeBannerAdapter(getContext(), carouselsBeanList, homePageBean.getIndexId(), homePageBean.getModelId(), s));
    }

    public void init(Context context) {
        View inflate = View.inflate(context, R.layout.item_icon_vs, this);
        // view绑定BindBind
        ButterKnife.bind(inflate);
        // Gives this grid a new pool of its own rather than one shared with other RecyclerViews.
        bannerIconRecycle.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    }
}
