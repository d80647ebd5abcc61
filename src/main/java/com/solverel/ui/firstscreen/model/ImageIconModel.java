/*
 * Shows one tappable home-page image taken from a module's JSON payload and opens that banner's
 * target when it is tapped. Every constructor calls init, which inflates the layout into this
 * view, binds imageHomeIcon and installs the click listener. setDate then parses the payload and
 * stores its first banner. The listener reads that stored banner and homePageBean only at tap
 * time, so it acts on whatever setDate stored last.
 */
package com.solverel.ui.firstscreen.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.push.IntentUtil;

import java.util.List;

public class ImageIconModel extends FrameLayout {
    @BindView(R.id.image_home_icon)
    ImageView imageHomeIcon;
    /**
     * First entry of the parsed list. It stays null until setDate finds a non-empty list, and
     * while it is null a tap does nothing.
     */
    private BannerBean bannerBean;
    HomePageBean homePageBean;

    public ImageIconModel(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageIconModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageIconModel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A null bean, or a payload that parses to null or to an empty list, returns without touching
     * the image, so the banner and picture from an earlier call stay in place. Only index 0 is
     * used: a three-item list shows and links its first item only.
     */
    public void setDate(HomePageBean homepageBean) {
        if (homepageBean == null)
            return;
        // Assigned before bannerBean, so whenever the click listener sees a non-null bannerBean
        // this field is already set.
        homePageBean = homepageBean;
        Gson gson = new Gson();
        List<BannerBean> bannerBeanList = gson.fromJson(homepageBean.getValues(), new TypeToken<List<BannerBean>>() {
        }.getType());
        if (bannerBeanList != null && bannerBeanList.size() > 0) {
            bannerBean = bannerBeanList.get(0);
            ImageUtil.displayImageNoErrorNoWebp(bannerBeanList.get(0).getMainpic(), imageHomeIcon);
        }
    }

    /**
     * Because inflate is given this view as root, it attaches the layout and returns this view, so
     * the bind call fills this object's own fields. This must run before setDate touches
     * imageHomeIcon.
     */
    public void init(Context context) {
        ButterKnife.bind(View.inflate(context, R.layout.home_item_image_icon, this));


        imageHomeIcon.setOnClickListener(v -> {

            if (bannerBean != null) {
                // The click key is indexId and modelId joined by an underscore, for example 12_3.
                DataStatisticsUtil.saveDataClick(homePageBean.getIndexId() + "_" + homePageBean.getModelId(), bannerBean.getType(), bannerBean.getId());
                BannerIntentBean bannerIntentBean = new BannerIntentBean(bannerBean.getId(), bannerBean.getMainpic(), bannerBean.getType(), bannerBean.getEvent(), bannerBean.getRefid(), bannerBean.getH5url(), bannerBean.getMemo(), bannerBean.getShareDto(), bannerBean.isShare());
                IntentUtil.ClickIntents(context, bannerIntentBean, "", "");
                AnalyticsFactory.createUmengAnalytics().logHomeBannerClicked(context);
            }
        });
    }
}
