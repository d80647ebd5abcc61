/*
 * Builds a composite home-page module from one HomePageBean: a background for the icon grid, an
 * optional carousel, an optional single clickable image, and a grid of icons. setDate splits
 * bgColor on an underscore into a background colour and an icon-label colour, which it stores in
 * splitColor. It then parses the bean's values JSON into HomePageIconBean entries and routes each
 * one by its type string to the carousel, the image or recycle(). recycle reads splitColor, so it
 * relies on setDate having set it first. init inflates item_banner_icon into this view and binds
 * the three child fields that setDate and recycle use.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.R;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.HomePageIconBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.push.IntentUtil;
import com.solverel.ui.firstscreen.adapter.HomeBannerAdapter;

import java.util.List;

/**
 * @description banner+icon模块
 */

public class BannerIconModel extends FrameLayout {
    @BindView(R.id.banner_icon_recycle)
    RecyclerView bannerIconRecycle;
    @BindView(R.id.banner_icon_banner_v)
    BannerModel bannerIconBanner;
    @BindView(R.id.banner_icon_image)
    ImageView bannerIconImage;
    Context context;

    /**
     * Empty until setDate runs. Index 0 is the background colour and index 1 the icon label
     * colour, so "#f0f0f0_#333333" yields both parts.
     */
    private String[] splitColor = {};


    public BannerIconModel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BannerIconModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerIconModel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setDate(HomePageBean homePageBeans) {
        // A bgColor without an underscore leaves splitColor empty. The whole string is then used
        // as one background colour below, and labels fall back to the default colour in recycle.
        if (homePageBeans.getBgColor() != null && homePageBeans.getBgColor().contains("_")) {
            splitColor = homePageBeans.getBgColor().split("_");
        } else {
            splitColor = new String[0];
        }
        // A background image, when present, takes priority over any colour.
        if (homePageBeans.getBgImage() == null || TextUtils.isEmpty(homePageBeans.getBgImage())) {
            if (homePageBeans.getBgColor() != null & !TextUtils.isEmpty(homePageBeans.getBgColor())) {
                //设置背景颜色
                try {
                    ColorDrawable drawable;
                    // With a split value only the first part is the background. For
                    // "#f0f0f0_#333333" that is "#f0f0f0".
                    if (splitColor.length > 0) {
                        drawable = new ColorDrawable(Color.parseColor(splitColor[0]));
                        bannerIconRecycle.setBackground(drawable);
                    } else {
                        drawable = new ColorDrawable(Color.parseColor(homePageBeans.getBgColor()));
                        bannerIconRecycle.setBackground(drawable);
                    }
                } catch (Exception e) {
                    // An unparseable colour string is logged, and the grid keeps its previous
                    // background.
                    e.printStackTrace();
                }
            } else {
                //设置背景颜色
                try {
                    // With neither an image nor a colour, the background falls back to white.
                    ColorDrawable drawable;
                    drawable = new ColorDrawable(Color.parseColor("#ffffff"));
                    bannerIconRecycle.setBackground(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ImageUtil.imageBitmapNoWebp(getContext(),homePageBeans.getBgImage(), bannerIconRecycle);
        }


        Gson gson = new Gson();
        // Gson returns null for a null or empty values string, which the loop condition below
        // treats as no entries.
        List<HomePageIconBean> list = gson.fromJson(homePageBeans.getValues(), new TypeToken<List<HomePageIconBean>>() {
        }.getType());
        // Set only when a type "100" entry exists. Otherwise the image view is hidden after the
        // loop.
        boolean isImageEmpty = false;
        for (int i = 0; list != null && i < list.size(); i++) {
            // Entries of type "10" feed the carousel. Each entry's type must be non-null, since
            // equals is called on it.
            if (list.get(i).getType().equals("10") && list.get(i).getValues() != null) {
                // Clearing first drops URLs and entries from an earlier setDate call, so a second
                // call does not append to the old carousel.
                bannerIconBanner.clear();
                bannerIconBanner.setBanners(list.get(i).getValues(), homePageBeans.getIndexId(), homePageBeans.getModelId());
                for (BannerBean bean : list.get(i).getValues()) {
                    if (bannerIconBanner != null) {
                        // URLs are appended in list order, so carousel slide i maps to entry i of
                        // the list just passed to setBanners.
                        bannerIconBanner.addBanner(bean.getMainpic());
                    }
                }
                bannerIconBanner.setVisibility(View.VISIBLE);
            } else if (list.get(i).getType().equals("100")) {
                isImageEmpty = true;

                // Only the first entry of a type "100" block is shown. An empty block sets the
                // flag but shows nothing.
                if (list.get(i).getValues() != null && list.get(i).getValues().size() > 0) {
                    ImageUtil.displayImageNoErrorNoWebp(list.get(i).getValues().get(0).getMainpic(),bannerIconImage);
                    bannerIconImage.setVisibility(View.VISIBLE);
                    // Captured once, so the click handler keeps this entry even if setDate parses
                    // a new list later.
                    BannerBean imageBean = list.get(i).getValues().get(0);
                    bannerIconImage.setOnClickListener(v -> {
                        DataStatisticsUtil.saveDataClick(homePageBeans.getIndexId() + "_" + homePageBeans.getModelId(),
                                imageBean.getType(), imageBean.getId());
                        BannerIntentBean bannerIntentBean = new BannerIntentBean(
                                imageBean.getId(),
                                imageBean.getMainpic(),
                                imageBean.getType(),
                                imageBean.getEvent(),
                                imageBean.getRefid(),
                                imageBean.getH5url(),
                                imageBean.getMemo(),
                                imageBean.getShareDto(),
                                imageBean.isShare()
                        );
                        // Unlike the adapter and carousel clicks, this call passes empty code
                        // arguments.
                        IntentUtil.ClickIntents(context, bannerIntentBean, "", "");
                    });
                }
            } else if (list.get(i).getType().equals("30")) {
                // Type "30" entries become the icon grid. recycle reads the list's size, so the
                // list must be non-null.
                recycle(list.get(i).getValues(), homePageBeans.getIndexId(), homePageBeans.getModelId());
            }

        }
        if (!isImageEmpty) {
            bannerIconImage.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the grid column count from the icon count and installs a HomeBannerAdapter using the
     * label colour from splitColor. Up to 4 icons use 4 columns, exactly 5 use 5, 6 to 8 use 4
     * (two rows, so 7 icons fill 4 + 3), and 9 or more use 5. Every layout manager refuses
     * vertical scrolling, so the grid never scrolls on its own.
     */
    public void recycle(List<BannerBean> list, String indexId, String modelId) {
        if (list.size() < 5) {
            bannerIconRecycle.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else if (list.size() == 5) {
            bannerIconRecycle.setLayoutManager(new GridLayoutManager(getContext(), 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else {
            if (list.size() > 5 & list.size() <= 8) {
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
        // Default label colour, used when bgColor had no second part.
        String color = "#333333";
        if (splitColor.length > 1) {
            color = splitColor[1];
        }
        bannerIconRecycle.setAdapter(new HomeBannerAdapter(getContext(), list, indexId, modelId, color));
    }

    public void init(Context context) {
        this.context = context;
        // Inflates the layout with this view as its parent, then binds the fields from the
        // returned root, which is this view.
        ButterKnife.bind(View.inflate(context, R.layout.item_banner_icon, this));
        bannerIconRecycle.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    }


}
