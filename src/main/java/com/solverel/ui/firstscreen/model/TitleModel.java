/*
 * Shows a home-page title banner image and decides what a tap on it does. setDate parses the
 * model's JSON values into banners, shows the first banner's main picture and wires the click
 * area. If the first banner's event is "3", a tap posts a WeekedProBean on the default EventBus,
 * and WeekendProductRecyclerView answers that by pulling its next page of goods. Any other event
 * records a click statistic and opens the banner through IntentUtil. All three constructors share
 * init, which inflates the layout and binds the two views.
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
import com.solverel.common.entity.WeekedProBean;
import com.solverel.common.entity.responses.index.bean.BannerBean;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.push.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TitleModel extends FrameLayout {
    /**
     * Kept from the constructor so a click can open banner targets.
     */
    Context mContext;

    @BindView(R.id.line_image_home)
    ImageView lineImageHome;

    @BindView(R.id.lin_click_title)
    View lin_click_title;

    public TitleModel(@NonNull Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    protected void init(Context context) {
        View root = inflate(context, R.layout.item_title_home, this);
        // Binding must follow inflation, since the ids are looked up among the inflated children.
        ButterKnife.bind(root);
    }

    public void setDate(final HomePageBean modelBean) {


        // The values string holds a JSON array of banners. A null parse result is swapped for an
        // empty list, so later size checks need no null test.
        List<BannerBean> parsed = new Gson().fromJson(modelBean.getValues(), new TypeToken<List<BannerBean>>() {
        }.getType());
        final List<BannerBean> banners = parsed != null ? parsed : new ArrayList<BannerBean>();
        if (banners.size() > 0) {
            ImageUtil.displayImageNoErrorNoWebp(banners.get(0).getMainpic(), lineImageHome);
        }

        lin_click_title.setOnClickListener((view) -> {
            // nothing to open without a banner
            if (banners.isEmpty()) {
                return;
            }

            // Only the first banner counts. Values such as [{"event":"3"}] post the refresh event
            // and open nothing.
            if (banners.size() > 0 && banners.get(0).getEvent().equals("3")) {
                WeekedProBean weekedProBean = new WeekedProBean();
                EventBus.getDefault().post(weekedProBean);
            } else {
                BannerBean bannerBean = banners.get(0);
                // The statistics key joins the index and model ids: index 5 and model 12 give
                // "5_12".
                DataStatisticsUtil.saveDataClick(modelBean.getIndexId() + "_" + modelBean.getModelId(), bannerBean.getType(), bannerBean.getId());
                BannerIntentBean bannerIntentBean = new BannerIntentBean(bannerBean.getId(), bannerBean.getMainpic(), bannerBean.getType(), bannerBean.getEvent(), bannerBean.getRefid(), bannerBean.getH5url(), bannerBean.getMemo(), bannerBean.getShareDto(), bannerBean.isShare());
                IntentUtil.ClickIntents(mContext, bannerIntentBean, "", "");
            }
        });
    }


    public TitleModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public TitleModel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }
}
