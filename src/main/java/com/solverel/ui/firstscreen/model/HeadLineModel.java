/*
 * Shows a home-page headline strip. setDate takes a HomePageBean, styles the strip's background
 * and side image, and parses the bean's values JSON into TTNews items. With two or more items,
 * setView builds one marquee page per pair of items into views for upMarqueeView; with one item or
 * none a single static text row is used instead. Click listeners read ttNews, indexId1 and typeId
 * at tap time, so they reflect the latest setDate call. Each constructor runs init, which inflates
 * the layout and binds the annotated fields, before setDate can be used.
 */
package com.solverel.ui.firstscreen.model;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solverel.R;
import com.solverel.common.entity.BannerIntentBean;
import com.solverel.common.entity.HomePageBean;
import com.solverel.common.entity.TTNews;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.common.views.UPMarqueeView;
import com.solverel.push.IntentUtil;
import com.solverel.ui.homepage.message.activity.TTNewsSystemActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HeadLineModel extends FrameLayout {
    @BindView(R.id.upMarqueeView)
    UPMarqueeView upMarqueeView;
    @BindView(R.id.tt_news)
    ImageView tt_news;
    @BindView(R.id.head_lin_image)
    ImageView head_lin_image;
    @BindView(R.id.text_head_lines_view)
    TextView text_head_lines_view;
    @BindView(R.id.lin_message_2)
    LinearLayout lin_message_2;
    @BindView(R.id.rl_have_data)
    LinearLayout rl_have_data;
    @BindView(R.id.tt_message)
    LinearLayout tt_message;
    @BindView(R.id.lin_head_lins)
    RelativeLayout lin_head_lins;
    /**
     * Index and model IDs of the current bean, joined as indexId1 + "_" + typeId for click
     * statistics; indexId1 "12" and typeId "3" give the key "12_3".
     */
    private String indexId1;
    private String typeId;

    public HeadLineModel(@NonNull Context context) {
        super(context);
        this.context = context;
        views.clear();
        init();
    }

    public HeadLineModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        views.clear();
        init();
    }

    public HeadLineModel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        views.clear();
        init();
    }

    /**
     * Marquee pages built by setView, one inflated LinearLayout per pair of headlines, handed to
     * upMarqueeView.setViews.
     */
    List<View> views = new ArrayList<>();

    public void init() {
        View inflate = View.inflate(context, R.layout.headlines, this);
        // view绑定BindBind
        ButterKnife.bind(inflate);
    }

    /**
     * Headlines from the last setDate; never null afterwards because a null parse result is
     * replaced by an empty list.
     */
    private List<TTNews> ttNews;

    /**
     * values must be a JSON array of TTNews. A bgColor that Color.parseColor rejects gives white.
     */
    public void setDate(HomePageBean bean) {
        // An unparsable color string falls back to white, and a null or empty one also gives white
        // through the else branch; head_lin_image ends up GONE in every case.
        if (bean.getBgColor() != null & !TextUtils.isEmpty(bean.getBgColor())) {
            try {
                lin_head_lins.setBackgroundColor(Color.parseColor(bean.getBgColor()));
            } catch (IllegalArgumentException e) {
                lin_head_lins.setBackgroundColor(Color.WHITE);
            }
            head_lin_image.setVisibility(View.GONE);
        } else {
            lin_head_lins.setBackgroundColor(Color.WHITE);
            head_lin_image.setVisibility(View.GONE);
        }
        // A background image URL is loaded into tt_news; otherwise tt_news gets the bundled
        // ttheadlins drawable.
        if (bean.getBgImage() != null & !TextUtils.isEmpty(bean.getBgImage())) {
            ImageUtil.displayImageNoErrorNoWebp(bean.getBgImage(), tt_news);
        } else {
            tt_news.setBackgroundResource(R.mipmap.ttheadlins);
        }
        indexId1 = bean.getIndexId();
        typeId = bean.getModelId();
        // Gson returns null for null or empty JSON input, which the check below turns into an
        // empty list so the size checks cannot throw.
        ttNews = new Gson().fromJson(bean.getValues(), new TypeToken<List<TTNews>>() {
        }.getType());
        if (ttNews == null) {
            ttNews = new ArrayList<>();
        }
        if (ttNews.size() > 1) {
            // A fresh list per call keeps pages from an earlier setDate from piling up, since
            // setView only appends.
            views = new ArrayList<>();
            setView();
            // A failure while handing pages to the marquee is only printed, leaving whatever
            // visibility changes already ran.
            try {
                rl_have_data.setVisibility(View.GONE);
                upMarqueeView.setVisibility(VISIBLE);
                upMarqueeView.setViews(views);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            upMarqueeView.setVisibility(View.GONE);
            // With exactly one item, size() - 1 is index 0, so the static row shows that item and
            // a tap opens it.
            if (ttNews.size()>0) {
                text_head_lines_view.setText(ttNews.get(ttNews.size() - 1).getTitle() + "");
                text_head_lines_view.setOnClickListener(v -> {
                    TTNews news = ttNews.get(ttNews.size() - 1);
                    // The memo fills three argument positions and the first three arguments are
                    // empty strings, the same as in the marquee listeners of setView.
                    BannerIntentBean intentBean = new BannerIntentBean("", "", "", news.getType(), news.getMemo(), news.getMemo(), news.getMemo(), news.getShare(), true, news.getCtime());
                    intentBean.setDetail(news.getDetail());
                    IntentUtil.ClickIntents(context, intentBean, "", news.getTitle());
                    // Records the click under the indexId1_typeId key, then logs a home banner
                    // click to Umeng analytics.
                    DataStatisticsUtil.saveDataClick(indexId1 + "_" + typeId, news.getType(), news.getIndexId());
                    AnalyticsFactory.createUmengAnalytics().logHomeBannerClicked(context);
                });
            } else {
                // With no items the text and its listener are cleared, so no stale headline shows
                // and a tap does nothing.
                text_head_lines_view.setText("");
                text_head_lines_view.setOnClickListener(null);
            }
            // INVISIBLE rather than GONE hides the second slot but keeps its space in the layout.
            lin_message_2.setVisibility(View.INVISIBLE);
            rl_have_data.setVisibility(VISIBLE);
        }
        // Set on every call whatever the item count; logs the h_jump_tttt_1 event and opens the
        // news list for indexId1 as it stands at tap time.
        tt_message.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "h_jump_tttt_1");
            TTNewsSystemActivity.open(indexId1, context);
        });
    }

    /**
     * Expects ttNews to hold the parsed items and views to be the list to fill. Steps i by 2 so
     * each page carries items i and i + 1; 5 items give i = 0, 2, 4 and 3 pages, the last with one
     * title.
     */
    private void setView() {
        for (int i = 0; i < ttNews.size(); i = i + 2) {
            // Inflated without a parent; the marquee attaches it later. The local lin_message_2
            // hides the field of the same name inside this loop.
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_lines_textview, null);
            TextView viewById1 = inflate.findViewById(R.id.text_head_lines_view);
            TextView viewById = inflate.findViewById(R.id.text_head_lines_view2);
            LinearLayout lin_message_2 = inflate.findViewById(R.id.lin_message_2);
            viewById1.setText(ttNews.get(i).getTitle());
            // For an odd count the final page has no partner, so its second slot is made
            // INVISIBLE.
            if (ttNews.size() > (i + 1)) {
                lin_message_2.setVisibility(View.VISIBLE);
                viewById.setText(ttNews.get(i + 1).getTitle());
            } else {
                lin_message_2.setVisibility(INVISIBLE);
            }
            // Copies i into an effectively final local so both lambdas can capture the page's
            // first index.
            int index = i;
            viewById1.setOnClickListener(v -> {
                TTNews news = ttNews.get(index);
                BannerIntentBean bean = new BannerIntentBean("", "", "", news.getType(), news.getMemo(), news.getMemo(), news.getMemo(), news.getShare(), true, news.getCtime());
                bean.setDetail(news.getDetail());
                IntentUtil.ClickIntents(context, bean, "", news.getTitle());
                DataStatisticsUtil.saveDataClick(indexId1 + "_" + typeId, news.getType(), news.getIndexId());
                AnalyticsFactory.createUmengAnalytics().logHomeBannerClicked(context);
            });
            viewById.setOnClickListener(v -> {
                TTNews news = ttNews.get(index + 1);
                BannerIntentBean bean = new BannerIntentBean("", "", "", news.getType(), news.getMemo(), news.getMemo(), news.getMemo(), news.getShare(), true, news.getCtime());
                bean.setDetail(news.getDetail());
                IntentUtil.ClickIntents(context, bean, "", news.getTitle());
                DataStatisticsUtil.saveDataClick(indexId1 + "_" + typeId, news.getType(), news.getIndexId());
                AnalyticsFactory.createUmengAnalytics().logHomeBannerClicked(context);
            });
            views.add(inflate);
        }
    }

    Context context;
}
