/*
 * Shows a horizontal strip of special-activity banners over a colored or image background, all
 * taken from one home-page module. init inflates the layout, binds the fields and gives the
 * RecyclerView a horizontal layout manager. setListData then styles the background and parses the
 * module's JSON into banners for a new SpacialActivityAdapter. The adapter's item listener maps
 * the tapped position back into the same parsed list to record statistics, send analytics events
 * and open the banner's target through IntentUtil.
 */
package com.solverel.ui.firstscreen.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.R;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.push.IntentUtil;
import com.solverel.ui.firstscreen.model.adapter.SpacialActivityAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SpecialActivityView extends FrameLayout {

    @BindView(R.id.spaca_rel_bg)
    RelativeLayout spacaRelBg;
    @BindView(R.id.spaca_lin_image)
    ImageView spacaLinImage;

    @BindView(R.id.lv_list_view)
    public RecyclerView lvListView;
    /**
     * Replaced on every setListData call that has data, and null after a call whose list is null
     * or empty.
     */
    private SpacialActivityAdapter adapter;

    /**
     * Kept from init for the analytics and navigation calls in the item click listener.
     */
    Context context;

    public SpecialActivityView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SpecialActivityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpecialActivityView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SpecialActivityView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs once from every constructor, before any setListData call. setListData relies on
     * lvListView already having a layout manager.
     */
    protected void init(Context ctx) {
        this.context = ctx;
        View view = inflate(ctx, R.layout.view_spacial_activity, this);
        ButterKnife.bind(view);
        // Vertical scrolling is turned off so the strip moves only sideways. The orientation set
        // below makes the list horizontal.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ctx) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // A private pool keeps this list's recycled item views separate from any other
        // RecyclerView.
        lvListView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvListView.setLayoutManager(layoutManager);
    }

    /**
     * homePageBeans must be non-null, because its getters are called without a check. For example,
     * a bgColor of ff0000 without a # fails to parse and gives a white background.
     */
    public void setListData(HomePageBean homePageBeans) {
        // Color first, then the image on white, else plain white. An unparseable color string
        // gives plain white.
        if (homePageBeans.getBgColor() != null & !TextUtils.isEmpty(homePageBeans.getBgColor())) {
            try {
                spacaRelBg.setBackgroundColor(Color.parseColor(homePageBeans.getBgColor()));
            } catch (IllegalArgumentException e) {
                spacaRelBg.setBackgroundColor(Color.WHITE);
            }
            spacaLinImage.setVisibility(GONE);
        } else if (homePageBeans.getBgImage() != null & !TextUtils.isEmpty(homePageBeans.getBgImage())) {
            ImageUtil.displayImageNoErrorNoWebp(homePageBeans.getBgImage(), spacaLinImage);
            spacaRelBg.setBackgroundColor(Color.WHITE);
            spacaLinImage.setVisibility(VISIBLE);
        } else {
            spacaRelBg.setBackgroundColor(Color.WHITE);
            spacaLinImage.setVisibility(GONE);
        }

        Gson gson = new Gson();
        List<BannerBean> banners = gson.fromJson(homePageBeans.getValues(), new TypeToken<List<BannerBean>>() {
        }.getType());
        // Resetting here makes the null check below always pass, so every non-empty call builds a
        // fresh adapter. A null or empty list leaves no adapter attached.
        adapter = null;
        lvListView.setAdapter(null);
        if (banners != null && banners.size() > 0) {
            if (adapter == null) {
                adapter = new SpacialActivityAdapter();
                adapter.setData(banners);
                lvListView.setAdapter(adapter);
                // position indexes the same banners list that was handed to the adapter, so
                // position 2 opens the third banner. The click is saved under indexId_modelId
                // before navigating.
                adapter.setOnItemClickListener(position -> {
                    if (banners != null) {
                        //专场活动栏目点击数
                        MobclickAgent.onEvent(context, "h_click_jphd");
                        //数据统计
                        BannerBean banner = banners.get(position);
                        DataStatisticsUtil.saveDataClick(homePageBeans.getIndexId() + "_" + homePageBeans.getModelId(), banner.getType(), banner.getId());
                        BannerIntentBean bannerIntentBean = new BannerIntentBean(banner.getId(), banner.getMainpic(), banner.getType(), banner.getEvent(), banner.getRefid(), banner.getH5url(), banner.getMemo(), banner.getShareDto(), banner.isShare());
                        // Passes a fixed code string and an empty extra argument, in the same way
                        // ShopGridModel.ImageClick passes its own code.
                        IntentUtil.ClickIntents(context, bannerIntentBean, "00007", "");
                        AnalyticsFactory.createUmengAnalytics().activityClicked(context);
                    }
                });
            }
        }
    }
}
