/*
 * Shows one product as a card: it inflates its layout, binds its child views, and fills them from
 * a GoodBean when setGoodBean is called. setGoodBean sets the cover, the stock or expiry badge,
 * the new-item marker, the price or a login prompt chosen by pType, the title and bottom tag rows,
 * the view count and an optional top cover. It also wires two clicks. A click on the whole card
 * bumps the shown view count for logged-in users, opens the product detail screen and records
 * analytics. A click on the store name opens the store screen. The public sceneId is read at click
 * time, so it may be set before or after setGoodBean.
 */
package com.solverel.ui.homepage.subject.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.R;
import com.solverel.common.entity.responses.goods.GoodBean;
import com.solverel.common.photo.HtmlHttpImageGetter;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.common.views.IconTextSpan;
import com.solverel.common.views.money.MoneyText;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.solverel.ui.shopdetail.activity.ShopDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Locale;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GoodItemWholeView extends FrameLayout
{

  /**
   * Container of the bottom tag row. When there are no bottom tags it is made INVISIBLE rather
   * than GONE, so its space in the card is kept.
   */
  @BindView(R.id.icon_text)
  RelativeLayout icon_text;

  @BindView(R.id.iv_cover)
  ImageView ivCover;

  @BindView(R.id.iv_cover_top)
  AppCompatImageView ivCoverTop;

  @BindView(R.id.iv_no_goods)
  AppCompatImageView ivNoGoods;

  @BindView(R.id.iv_ptype)
  AppCompatImageView ivPtyre;

  @BindView(R.id.iv_cover_new_right)
  AppCompatImageView ivRight;
  private int itemWidth;

  @BindView(R.id.primary_price)
  MoneyText primaryPrice;

  @BindView(R.id.text_visitor_count)
  TextView text_visitor_count;

  @BindView(R.id.tv_login_see_price)
  public AppCompatTextView tvLoginSeePrice;

  @BindView(R.id.tv_store_name)
  AppCompatTextView tvStoreName;

  @BindView(R.id.tv_title)
  AppCompatTextView tvTitle;

  @BindView(R.id.tv_title_html)
  HtmlTextView tvTitleHtml;

  @BindView(R.id.tv_visitor_count)
  AppCompatTextView tvVisitorCount;

  @BindView(R.id.tv_visitor_count_html)
  HtmlTextView tvVisitorCountHtml;
  private GoodBean goodBean;
  /**
   * Passed to the product detail screen on each card click, and empty unless set.
   */
  public String sceneId = "";

  /**
   * Every constructor ends in init, so the layout is inflated and bound however the view is
   * created.
   */
  public GoodItemWholeView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public GoodItemWholeView(@NonNull Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }

  public GoodItemWholeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(21)
  public GoodItemWholeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  /**
   * Inflating into this view must come before binding, because ButterKnife looks the ids up among
   * the children that inflate has just attached.
   */
  private void init(Context context)
  {
    inflate(context, R.layout.view_goods_whole_item, this);
    ButterKnife.bind(this);
    this.primaryPrice.setAllTextColor(R.color.BackgroudRed);
    this.primaryPrice.setTextSize(10, 17, 10);
    // underline the store name
    this.tvStoreName.getPaint().setFlags(this.tvStoreName.getPaint().getFlags() | 8);
  }

  /**
   * Fills every part of the card from bean. bean must be non-null, since its getters are called
   * here before the null check inside the click handler.
   */
  public void setGoodBean(GoodBean bean)
  {
    // A null or empty path shows the placeholder resource directly instead of loading an image.
    if (!TextUtils.isEmpty(bean.getPath()))
      ImageUtil.displayImage(bean.getPath(), this.ivCover, R.mipmap.aaaaa_r);
    else
      this.ivCover.setImageResource(R.mipmap.aaaaa_r);

    // An empty count is normalized to "0", so the label at the end and the click handler see a
    // value; for example, a null count is shown as 0次浏览量.
    if (TextUtils.isEmpty(bean.getViewCount()))
      bean.setViewCount("0");
    // Every click on the card runs the first consumer. The second consumer only logs if the click
    // stream itself reports an error.
    RxView.clicks(this).subscribe(new Consumer<Object>() {
      public void accept(Object o){
        if (bean != null)
        {
          try
          {
            // The count is bumped only for a logged-in user with an all-digit count: "41" becomes
            // "42" and the label reads 42次浏览量. A digit run too long for an int, such as
            // "99999999999", passes isDigitsOnly, and Integer.valueOf then throws the
            // NumberFormatException caught below.
            if ((TextUtils.isDigitsOnly(bean.getViewCount())) && (FastData.isLogin()))
            {
              // The new value is written back into the bean, so repeated clicks keep counting up
              // from it.
              bean.setViewCount(String.valueOf(1 + (TextUtils.isEmpty(bean.getViewCount()) ? 1 : Integer.valueOf(bean.getViewCount()).intValue())));
              text_visitor_count.setText(String.format(Locale.CHINA, "%s次浏览量", new Object[] { bean.getViewCount() }));
            }
          }
          catch (NumberFormatException e)
          {
            // Logging and falling through means a bad count never blocks the navigation below.
            Log.e("GoodItemView", "error", e);
          }

          // sceneId is read here, at click time, so its latest value is passed on.
          ProductDetailsActivity2.open(getContext(), bean.getStoreId(), bean.getId(), "", sceneId);
          AnalyticsFactory.createUmengAnalytics().logProductClicked(getContext(), bean.getName(), bean.getStoreName(), 1);
          if (bean.isRecommend())
            AnalyticsFactory.createUmengAnalytics().homeHotGoodsClicked(getContext());
        }
      }
    }, new Consumer<Throwable>()
        {
          public void accept(Throwable throwable)
            throws Exception
          {
            Log.e("GoodItemView", "error", throwable);
          }
        });

    this.tvStoreName.setText(bean.getStoreName());
    // The login prompt starts hidden; only pType cases "6" and "7" show it again.
    this.tvLoginSeePrice.setVisibility(View.GONE);
    this.tvStoreName.setOnClickListener(new View.OnClickListener()
    {

      public void onClick(View v)
      {
        ShopDetailActivity.open(getContext(), bean.getStoreId(), "", "", "");
      }
    });
    // Out of stock wins over expiry.
    if (bean.getInventory() <= 0L){
        ivNoGoods.setVisibility(View.VISIBLE);
        ivNoGoods.setImageResource(R.mipmap.icon_no_good);
    }
      else if (bean.isExpired())
      {
          this.ivNoGoods.setImageResource(R.mipmap.shop_yiguoqi);
          this.ivNoGoods.setVisibility(View.VISIBLE);
      }
      else
      {
          this.ivNoGoods.setVisibility(View.GONE);
      }

    // The price is made visible before the pType switch. An unmatched pType such as "9" therefore
    // leaves the price showing without setting a new price, and leaves the badge untouched.
    this.primaryPrice.setVisibility(View.VISIBLE);

    if (bean.isGoodsNew())
        this.ivRight.setVisibility(View.VISIBLE);
      else
      {
          this.ivRight.setVisibility(View.GONE);
      }
    // With no pType the switch below is skipped, and the title, tags, view count text and top cover
    // are still updated.
    if (bean.getpType() != null)

    switch (bean.getpType()) {

        // Case "1" loads a badge but keeps it hidden. Cases "2" to "5" differ only in which badge
        // they show. All five show pValue as the price.
        case "1":
            this.tvLoginSeePrice.setVisibility(View.GONE);
            this.primaryPrice.setVisibility(View.VISIBLE);
            this.ivPtyre.setImageDrawable(this.ivPtyre.getResources().getDrawable(R.mipmap.bt_pfj));
            this.ivPtyre.setVisibility(View.GONE);
            this.primaryPrice.setPrice(bean.getpValue());
            break;
        case "2":
            this.tvLoginSeePrice.setVisibility(View.GONE);
            this.primaryPrice.setVisibility(View.VISIBLE);
            this.ivPtyre.setImageDrawable(this.ivPtyre.getResources().getDrawable(R.mipmap.bt_hdj));
            this.ivPtyre.setVisibility(View.VISIBLE);
            this.primaryPrice.setPrice(bean.getpValue());
            break;
        case "3":
            this.tvLoginSeePrice.setVisibility(View.GONE);
            this.primaryPrice.setVisibility(View.VISIBLE);
            this.ivPtyre.setImageDrawable(this.ivPtyre.getResources().getDrawable(R.mipmap.bt_v1));
            this.ivPtyre.setVisibility(View.VISIBLE);
            this.primaryPrice.setPrice(bean.getpValue());
            break;
        case "4":
            this.tvLoginSeePrice.setVisibility(View.GONE);
            this.primaryPrice.setVisibility(View.VISIBLE);
            this.ivPtyre.setImageDrawable(this.ivPtyre.getResources().getDrawable(R.mipmap.bt_v2));
            this.ivPtyre.setVisibility(View.VISIBLE);
            this.primaryPrice.setPrice(bean.getpValue());
            break;
        case "5":
            this.tvLoginSeePrice.setVisibility(View.GONE);
            this.primaryPrice.setVisibility(View.VISIBLE);
            this.ivPtyre.setImageDrawable(this.ivPtyre.getResources().getDrawable(R.mipmap.bt_v3));
            this.ivPtyre.setVisibility(View.VISIBLE);
            this.primaryPrice.setPrice(bean.getpValue());
            break;
        case "6":
            // The prompt becomes a login link, and both the price and the badge are hidden.
            this.tvLoginSeePrice.setVisibility(View.VISIBLE);
            this.tvLoginSeePrice.setText("登录后查看价格");
            this.primaryPrice.setVisibility(View.GONE);
            this.ivPtyre.setVisibility(View.GONE);
            this.tvLoginSeePrice.setOnClickListener(new View.OnClickListener()
            {
              public void onClick(View v)
              {
                  LoginDelegate.goToLogin(getContext());
              }
            });
          break;
        case "7":
            // Here the prompt is plain text: the listener is removed and clicking is disabled, so
            // no login listener set earlier on this view fires.
            this.tvLoginSeePrice.setVisibility(View.VISIBLE);
            this.tvLoginSeePrice.setText("通过审核后查看价格");
            this.tvLoginSeePrice.setOnClickListener(null);
            this.tvLoginSeePrice.setClickable(false);
            this.primaryPrice.setVisibility(View.GONE);
            this.ivPtyre.setVisibility(View.GONE);
          break;
    }

    // Entries containing "@" are drawn as icon text spans; if not all of them are, the image tags are shown as HTML instead.
    if ((bean.getValueNameTop().size() > 0) & (bean.getGoodsTagsTop().size() > 0)){
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Iterator iterator;
        int count = 0;
        for (iterator = bean.getValueNameTop().iterator(); iterator.hasNext(); ) {
            String value = (String)iterator.next();
            // Each entry is read as label@a_b_c: parts[0] is the label, and the three underscore
            // parts go to IconTextSpan in the order b, c, a. For example, "X@a_b_c" appends " X "
            // with a span over those three characters, then a space.
            if (value.contains("@")){
                // count rises before parsing, so a malformed entry still counts. For example,
                // "X@a" throws at style[1] after its label was appended, which leaves " X " as
                // plain text with no trailing space.
                count++;
                try {
                    String[] parts = value.split("@");
                    String[] style = parts[1].split("_");
                    String label = " " + parts[0] + " ";
                    ssb.append(label);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended right after
                    // the label does not take on the span.
                    ssb.setSpan(new IconTextSpan(this.tvTitle.getContext(), style[1], style[2], style[0], parts[0], 10.0F), ssb.length() - label.length(), ssb.length(), 33);
                    ssb.append(" ");
                }catch (Exception e) {
                }
            }
        }
        ssb.append(bean.getName());
        // The span text is used only when every top entry was an "@" entry. With two such entries
        // out of three, the title takes the HTML path and the built spans are dropped.
        if (bean.getValueNameTop().size() == count) {
            this.tvTitle.setVisibility(View.VISIBLE);
            this.tvTitleHtml.setVisibility(View.GONE);
            this.tvTitle.setText(ssb);
        } else {
            StringBuilder t = new StringBuilder();
            // The HTML title is built from goodsTagsTop, not from the parsed entries. It has one
            // inline image per tag URL, then the HTML-escaped name, so characters in the name are
            // never read as markup. The images are sized from text_12.
            for (Object tag : bean.getGoodsTagsTop()) {
                t.append("<img src='" + ImageUtil.url((String) tag) + "'/> ");
            }
            t.append(TextUtils.htmlEncode(bean.getName()));
            this.tvTitle.setVisibility(View.GONE);
            this.tvTitleHtml.setVisibility(View.VISIBLE);
            this.tvTitleHtml.setHtml(t.toString(),
                    new HtmlHttpImageGetter(this.tvTitleHtml, (int) getContext().getResources().getDimension(R.dimen.text_12), getContext()));

        }
    } else {
        // Unless both top lists are non-empty, the title is just the plain name.
        this.tvTitle.setVisibility(View.VISIBLE);
        this.tvTitleHtml.setVisibility(View.GONE);
        this.tvTitle.setText(bean.getName());
    }


    // Same parsing as the title, but this row holds only the tags, with no name appended.
    if ((bean.getValueNameBottom().size() > 0) & (bean.getGoodsTagsBottom().size() > 0)){
        this.icon_text.setVisibility(View.VISIBLE);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Iterator iterator;
        int count = 0;
        for (iterator = bean.getValueNameBottom().iterator(); iterator.hasNext(); ) {
            String value = (String)iterator.next();
            if (value.contains("@")){
                count++;
                try {
                    String[] parts = value.split("@");
                    String[] style = parts[1].split("_");
                    String label = " " + parts[0] + " ";
                    ssb.append(label);
                    ssb.setSpan(new IconTextSpan(this.tvTitle.getContext(), style[1], style[2], style[0], parts[0], 10.0F), ssb.length() - label.length(), ssb.length(), 33);
                    ssb.append(" ");
                }catch (Exception e) {
                }
            }
        }
        if (bean.getValueNameBottom().size() == count) {
            this.tvVisitorCount.setVisibility(View.VISIBLE);
            this.tvVisitorCountHtml.setVisibility(View.GONE);
            this.tvVisitorCount.setText(ssb);
        } else {
            StringBuilder t = new StringBuilder();
            for (Object tag : bean.getGoodsTagsBottom()) {
                t.append("<img src='" + ImageUtil.url((String) tag) + "'/> ");
            }
            this.tvVisitorCount.setVisibility(View.GONE);
            this.tvVisitorCountHtml.setVisibility(View.VISIBLE);
            this.tvVisitorCountHtml.setHtml(t.toString(),
                    new HtmlHttpImageGetter(this.tvVisitorCountHtml, (int)getContext().getResources().getDimension(R.dimen.text_12), getContext()));
        }
    } else{
        // The row keeps its space in the card, and tvVisitorCount and tvVisitorCountHtml keep
        // whatever they already held.
        this.icon_text.setVisibility(View.INVISIBLE);
    }


    // %s inserts the count string as it is, so a count bumped by a click on this card is shown in
    // the same form.
    this.text_visitor_count.setText(String.format(Locale.CHINA, "%s次浏览量", bean.getViewCount()));
    // Without a top cover the overlay is hidden. The early return skips only the image load, since
    // that is the method's last step.
    if (TextUtils.isEmpty(bean.getCoverPic()))
    {
      this.ivCoverTop.setVisibility(View.GONE);
      return;
    }

    ImageUtil.displayImageWithHolder(bean.getCoverPic(), this.ivCoverTop, R.mipmap.aaaaa_r);
    this.ivCoverTop.setVisibility(View.VISIBLE);
  }
}
