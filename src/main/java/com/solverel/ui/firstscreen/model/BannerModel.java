/*
 * Wraps a BannerView carousel and opens a banner's target when one of its slides is tapped.
 * Callers feed it two parallel lists: setBanners stores the BannerBean entries, and addBanner
 * appends image URLs one at a time. Each addBanner call passes the whole URL list to the carousel
 * again. The BannerView reports a tap by slide index to onClickListener, which looks up that index
 * in the entries, so both lists must keep the same order. clear() empties both before a refill.
 */
package com.solverel.ui.firstscreen.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.common.views.BannerView;
import com.solverel.push.IntentUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BannerModel extends LinearLayout implements BannerView.BannerOnClickListener {


    @BindView(R.id.banner)
    BannerView bannerview;
    /**
     * Image URLs shown by the carousel. Each constructor seeds the list with one placeholder
     * entry, which clear() removes.
     */
    private List<String> banner = new ArrayList<>();
    /**
     * setBanners assigns the caller's list here, so clear() empties that caller's list too.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private Context context;
    /**
     * Both start empty, so the click key reads "_" when setBanners was called without ids.
     */
    String indexId="",modelId="";

    public BannerModel(Context context) {
        super(context);
        this.banner.add("");
        this.context = context;
        init();
    }

    public BannerModel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.banner.add("");
        this.context = context;
        init();
    }

    public BannerModel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.banner.add("");
        this.context = context;
        init();
    }

    @TargetApi(21)
    public BannerModel(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.banner.add("");
        this.context = context;
        init();
    }


    public void init() {
        ButterKnife.bind(View.inflate(context, R.layout.home_banner, this));
    }

    public void addBanner(String url) {
        this.banner.add(url);
        // Hands the carousel the full URL list so far. For example, after three calls that follow
        // clear(), the carousel receives three URLs.
        this.bannerview.setList(this.banner);
        // Registers this same object as the listener again on every call.
        this.bannerview.setOnClickListener(this);
    }

    public void setBanners(List<BannerBean> banner) {
        this.banners = banner;
    }

    public void setBanners(List<BannerBean> banner,String indexId,String modelId) {
        this.banners = banner;
        this.indexId=indexId;
        this.modelId=modelId;
    }

    public void clear() {
        this.banner.clear();
        this.banners.clear();
    }

    @Override
    public void onClickListener(int position) {
        // This event is recorded for every tap, even when the index has no matching entry.
        MobclickAgent.onEvent(context, "h_click_banner");
        try {
            // Taps on a slide without an entry are skipped. For example, with 3 entries (indexes 0
            // to 2), position 3 fails the check.
            if (banners != null && position <= banners.size() - 1) {
                BannerBean bannerBean = banners.get(position);
                DataStatisticsUtil.saveDataClick(indexId + "_" + modelId,
                        bannerBean.getType(), bannerBean.getId());
                BannerIntentBean bannerIntentBean = new BannerIntentBean(
                        bannerBean.getId(),
                        bannerBean.getMainpic(),
                        bannerBean.getType(),
                        bannerBean.getEvent(),
                        bannerBean.getRefid(),
                        bannerBean.getH5url(),
                        bannerBean.getMemo(),
                        bannerBean.getShareDto(),
                        bannerBean.isShare()
                );
                IntentUtil.ClickIntents(context, bannerIntentBean, "00004", "");

                AnalyticsFactory.createUmengAnalytics().logHomeBannerClicked(context);
            }
        } catch (Throwable e) {
            Log.d("Banner", "banner item clicked error.");
            Log.e("BannerModel", "error", e);
        }
    }
}
