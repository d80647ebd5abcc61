/*
 * Card view for one goods item. Its constructors inflate view_goods_item, bind the child views
 * with ButterKnife and size the image box from the screen width. setGoodBean fills the card from a
 * GoodBean: cover, store row, stock or expiry badge, price or a price prompt chosen by pType,
 * span-tagged or HTML title and tag rows, and view count. It also wires clicks that raise the
 * count, open product or shop detail and log analytics. setViewStoreGone must come before
 * setGoodBean for the store row to follow it, while the click handler reads isGone only when a
 * click arrives.
 */
package com.solverel.ui.homepage.subject.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.SolveRelApp;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.photo.HtmlHttpImageGetter;
import com.solverel.common.utils.DataStatisticsUtil;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.IconTextSpan;
import com.solverel.common.views.money.MoneyText;
import com.solverel.sqlite.GreenDaoManager;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;

import java.util.Locale;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GoodItemView extends FrameLayout {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_cover_top)
    AppCompatImageView ivCoverTop;
    @BindView(R.id.tv_visitor_count)
    AppCompatTextView tvVisitorCount;
    @BindView(R.id.text_visitor_count)
    TextView text_visitor_count;
    @BindView(R.id.primary_price)
    MoneyText primaryPrice;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_title_html)
    HtmlTextView tvTitleHtml;
    @BindView(R.id.tv_visitor_count_html)
    HtmlTextView tvVisitorCountHtml;
    @BindView(R.id.html_v_g)
    RelativeLayout html_v_g;
    @BindView(R.id.tv_store_name)
    AppCompatTextView tvStoreName;
    /**
     * Public so the goods models can tag this label and replace its click listener after
     * setGoodBean.
     */
    @BindView(R.id.tv_login_see_price)
    public AppCompatTextView tvLoginSeePrice;
    @BindView(R.id.imageHeight)
    FrameLayout imageHeight;
    @BindView(R.id.iv_cover_new_right)
    AppCompatImageView ivRight;
    @BindView(R.id.iv_no_goods)
    AppCompatImageView ivNoGoods;
    @BindView(R.id.lin_store_gone)
    LinearLayout lin_store_gone;
    @BindView(R.id.iv_ptype)
    AppCompatImageView ivPtyre;


    /**
     * Column width in pixels, also used as the image box height.
     */
    private int itemWidth;
    private GoodBean goodBean;
    /**
     * Set by setViewStoreGone: it hides the store row and makes each click record a store-click
     * statistic.
     */
    boolean isGone;
    /**
     * Passed to the product detail screen on click; the models assign it in buildView.
     */
    public String sceneId = "";

    public GoodItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GoodItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by every constructor. It runs after the field initializers, so sceneId is already ""
     * and itemWidth is 0.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.view_goods_item, this);
        ButterKnife.bind(this);

        ViewGroup.LayoutParams layoutParams = imageHeight.getLayoutParams();
        // itemWidth is always 0 at this point, so it is worked out on every construction: on a
        // 1080-pixel-wide screen, (1080 - 50) / 2 = 515, and the image box becomes 515 pixels
        // tall.
        if (itemWidth == 0) {
            itemWidth = (SolveRelApp.getInstanse().getScreenRect().width() - 50) / 2;
        }
        // The height is changed on the existing params object, before the view's first layout
        // pass.
        layoutParams.height = itemWidth;
        primaryPrice.setAllTextColor(com.solverel.R.color.BackgroudRed);
        primaryPrice.setTextSize(12, 18, 12);

        // OR-ing the underline flag into the current flags keeps the paint's other flags.
        tvStoreName.getPaint().setFlags(tvStoreName.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setViewStoreGone(boolean isGone) {
        this.isGone = isGone;
    }

    /**
     * bean must be non-null, since its fields are read at once. The same bean object is captured
     * by the click handlers and written back to when the count rises.
     */
    public void setGoodBean(final GoodBean bean) {
        if (!TextUtils.isEmpty(bean.getPath())) {
            // The same placeholder shows while the image loads and when the path is empty.
            ImageUtil.displayImage(bean.getPath(), ivCover, com.solverel.R.mipmap.aaaaa_r);
        } else {
            ivCover.setImageResource(com.solverel.R.mipmap.aaaaa_r);
        }
        // An empty count becomes "0" before anything reads it, so the count text reads 0 rather
        // than blank.
        if (TextUtils.isEmpty(bean.getViewCount())) {
            bean.setViewCount("0");
        }
        // Each click first tries to raise the shown view count, then opens product detail and logs
        // analytics events.
        RxView.clicks(GoodItemView.this).subscribe(o -> {
            if (bean != null) {
                try {
                    // The count changes only for a logged-in user and a digits-only count. For
                    // example, "41" becomes 42 and the text updates at once. A digit string too
                    // large for an int throws NumberFormatException, which is logged here, and the
                    // click still goes on to open the product.
                    if (TextUtils.isDigitsOnly(bean.getViewCount()) && FastData.isLogin()) {
                        int count = (TextUtils.isEmpty(bean.getViewCount()) ? 1 : Integer.valueOf(bean.getViewCount())) + 1;
                        bean.setViewCount(String.valueOf(count));
                        text_visitor_count.setText(String.format(Locale.CHINA, "%s次浏览量", bean.getViewCount()));
                    }
                } catch (NumberFormatException e) {
                    Log.e("GoodItemView", "error", e);
                }
                // isGone is read at click time, so the value current at the click decides whether
                // the store click is saved.
                if (isGone) {
                    DataStatisticsUtil.saveDataClick(bean.getStoreId(), "store_shop", bean.getId(), GreenDaoManager.getInstance().StoreClick);
                }
                // sceneId, copied in by the model when the view was built, goes through to the
                // product screen.
                ProductDetailsActivity2.open(getContext(), bean.getStoreId(), bean.getId(), "", sceneId);

                AnalyticsFactory.createUmengAnalytics().logProductClicked(getContext(), bean.getName(), bean.getStoreName(), 1);
                // Recommended goods log an extra hot-goods click event besides the product click.
                if (bean.isRecommend()) {
                    AnalyticsFactory.createUmengAnalytics().homeHotGoodsClicked(getContext());
                }
            }
        }, e -> {
            // Errors thrown in the click handler are delivered here and logged instead of going to
            // RxJava's global error handler.
            Log.e("GoodItemView", "error", e);
        });
        tvStoreName.setText(bean.getStoreName());
        // Tapping the store name opens that store's detail screen, passing empty strings for the
        // other three arguments.
        tvStoreName.setOnClickListener(v -> {
            ShopDetailActivity.open(getContext(), bean.getStoreId(), "", "", "");
        });
        // This follows whatever setViewStoreGone stored before this call.
        if (isGone) {
            lin_store_gone.setVisibility(View.GONE);
        } else {
            lin_store_gone.setVisibility(View.VISIBLE);
        }
        // The prompt is hidden by default; only pType "6" and "7" below show it.
        tvLoginSeePrice.setVisibility(GONE);
        ///商品过期、库存
        if (bean.getInventory() <= 0) {
            // Zero or negative inventory wins over expiry, so the expired badge shows only for
            // goods still in stock.
            ivNoGoods.setVisibility(View.VISIBLE);
            ivNoGoods.setImageResource(com.solverel.R.mipmap.icon_no_good);
        } else if (bean.isExpired()) {
            ivNoGoods.setImageResource(com.solverel.R.mipmap.shop_yiguoqi);
            ivNoGoods.setVisibility(View.VISIBLE);
        } else {
            ivNoGoods.setVisibility(GONE);
        }
        // The price stays visible unless pType "6" or "7" hides it below.
        primaryPrice.setVisibility(View.VISIBLE);
        if (bean.isGoodsNew()) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        // A null pType skips the switch below, and the title, tag rows, view-count text and top
        // cover are still set.
        if (bean.getpType() != null)
        switch (bean.getpType()) {
            // Cases "1" to "5" show the price from getpValue with a badge image. Case "1" loads
            // its badge but keeps it hidden.
            case "1":
                tvLoginSeePrice.setVisibility(View.GONE);
                primaryPrice.setVisibility(View.VISIBLE);
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_pfj));
                ivPtyre.setVisibility(GONE);
                primaryPrice.setPrice(bean.getpValue());
                break;
            case "2":
                tvLoginSeePrice.setVisibility(View.GONE);
                primaryPrice.setVisibility(View.VISIBLE);
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_hdj));
                ivPtyre.setVisibility(VISIBLE);
                primaryPrice.setPrice(bean.getpValue());
                break;
            case "3":
                tvLoginSeePrice.setVisibility(View.GONE);
                primaryPrice.setVisibility(View.VISIBLE);
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_v1));
                ivPtyre.setVisibility(VISIBLE);
                primaryPrice.setPrice(bean.getpValue());
                break;
            case "4":
                tvLoginSeePrice.setVisibility(View.GONE);
                primaryPrice.setVisibility(View.VISIBLE);
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_v2));
                ivPtyre.setVisibility(VISIBLE);
                primaryPrice.setPrice(bean.getpValue());
                break;
            case "5":
                tvLoginSeePrice.setVisibility(View.GONE);
                primaryPrice.setVisibility(View.VISIBLE);
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_v3));
                ivPtyre.setVisibility(VISIBLE);
                primaryPrice.setPrice(bean.getpValue());
                break;
            // The price gives way to a prompt whose tap opens login. The goods models in this
            // package then overwrite this listener in bind, which runs after setGoodBean.
            case "6":
                tvLoginSeePrice.setVisibility(View.VISIBLE);
                tvLoginSeePrice.setText("登录后查看价格");
                primaryPrice.setVisibility(View.GONE);
                ivPtyre.setVisibility(GONE);
                tvLoginSeePrice.setOnClickListener(v -> LoginDelegate.goToLogin(getContext()));
                break;
            case "7":
                tvLoginSeePrice.setVisibility(View.VISIBLE);
                tvLoginSeePrice.setText("通过审核后查看价格");
                tvLoginSeePrice.setOnClickListener(null);
                // setOnClickListener makes a view clickable even when given null, so clickability
                // is switched off after it.
                tvLoginSeePrice.setClickable(false);
                primaryPrice.setVisibility(View.GONE);
                ivPtyre.setVisibility(GONE);
                break;

        }
        // Title tags are used only when both the label list and the image-URL list are non-empty;
        // otherwise the plain name is shown.
        if (bean.getValueNameTop().size() > 0 & bean.getGoodsTagsTop().size() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // i counts entries that became spans, so it equals the list size only when every entry
            // has "@" and parsed.
            int i = 0;
            for (String str : bean.getValueNameTop()) {
                // Entries look like "label@a_b_c". For example, "new@x_y_z" appends " new " with
                // IconTextSpan arguments y, z, x and "new". An entry with fewer parts throws, and
                // the catch leaves it uncounted, like an entry without "@".
                if (str.contains("@")) {
                    i++;
                    try {
                        String[] split = str.split("@");
                        String[] split2 = split[1].split("_");
                        String text = " " + split[0] + " ";
                        builder.append(text);
                        // The span covers just the padded label appended above: it starts at the
                        // builder length minus that label's length.
                        builder.setSpan(new IconTextSpan(tvTitle.getContext(),
                                        split2[1], split2[2], split2[0], split[0],
                                        10.0f),
                                builder.length() - text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The extra space sits outside the span and separates one tag from the
                        // next or from the name.
                        builder.append(" ");
                    } catch (Exception e) {
                        Log.e("GoodItemView", "error", e);
                        i--;
                    }
                }
            }
            builder.append(bean.getName());

            // If even one entry failed, the whole title switches to HTML built from the image URLs
            // rather than mixing spans and images.
            if (bean.getValueNameTop().size() == i) {
                tvTitle.setVisibility(VISIBLE);
                tvTitleHtml.setVisibility(GONE);
                tvTitle.setText(builder);
            } else {
                StringBuilder build = new StringBuilder();
                for (String url : bean.getGoodsTagsTop()) {
                    build.append("<img src='" + com.solverel.common.utils.ImageUtil.url(url) + "'/> ");
                }
                // The name is HTML-escaped so characters such as < or & show as text instead of
                // being read as markup.
                build.append(TextUtils.htmlEncode(bean.getName()));

                tvTitle.setVisibility(GONE);
                tvTitleHtml.setVisibility(VISIBLE);
                // The image getter loads each tag image into the HTML view, sized by the text_12
                // dimension.
                tvTitleHtml.setHtml(build.toString(), new com.solverel.common.photo.HtmlHttpImageGetter(tvTitleHtml, (int) getContext().getResources().getDimension(com.solverel.R.dimen.text_12), getContext()));
            }
        } else {
            tvTitle.setVisibility(VISIBLE);
            tvTitleHtml.setVisibility(GONE);
            tvTitle.setText(bean.getName());
        }

        // Same parsing as the title tags. A malformed entry is also left uncounted here.
        if (bean.getValueNameBottom().size() > 0 & bean.getGoodsTagsBottom().size() > 0) {
            // The bottom tag row uses the same two-list rule as the title but appends no name.
            html_v_g.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();

            int i = 0;
            for (String str : bean.getValueNameBottom()) {
                if (str.contains("@")) {
                    i++;
                    try {
                        String[] split = str.split("@");
                        String[] split2 = split[1].split("_");
                        String text = " " + split[0] + " ";
                        builder.append(text);
                        builder.setSpan(new IconTextSpan(tvTitle.getContext(),
                                        split2[1], split2[2], split2[0], split[0],
                                        10.0f),
                                builder.length() - text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(" ");
                    } catch (Exception e) {
                        Log.e("GoodItemView", "error", e);
                        i--;
                    }
                }
            }
            // As with the title, a single failed entry switches the row to the HTML images from
            // getGoodsTagsBottom.
            if (bean.getValueNameBottom().size() == i) {
                tvVisitorCount.setVisibility(VISIBLE);
                tvVisitorCountHtml.setVisibility(GONE);
                tvVisitorCount.setText(builder);
            } else {
                StringBuilder build = new StringBuilder();
                for (String url : bean.getGoodsTagsBottom()) {
                    build.append("<img src='" + com.solverel.common.utils.ImageUtil.url(url) + "'/> ");
                }
                tvVisitorCount.setVisibility(GONE);
                tvVisitorCountHtml.setVisibility(VISIBLE);
                tvVisitorCountHtml.setHtml(build.toString(), new com.solverel.common.photo.HtmlHttpImageGetter(tvVisitorCountHtml, (int) getContext().getResources().getDimension(com.solverel.R.dimen.text_12), getContext()));
            }

        } else {
            // INVISIBLE hides the row but keeps its space in the layout, unlike GONE.
            html_v_g.setVisibility(INVISIBLE);
        }
        // The count shown here is the normalized value from above, plus any rises from earlier
        // clicks, since those were written back into the bean.
        text_visitor_count.setText(String.format(Locale.CHINA, "%s次浏览量", bean.getViewCount()));
        // The top cover overlay shows only when there is a cover picture, using the same
        // placeholder as the main cover.
        if (TextUtils.isEmpty(bean.getCoverPic())) {
            ivCoverTop.setVisibility(GONE);
        } else {
            ImageUtil.displayImageWithHolder(bean.getCoverPic(), ivCoverTop, R.mipmap.aaaaa_r);
            ivCoverTop.setVisibility(VISIBLE);
        }
    }
}
