/*
 * Renders one weekend product card: the product image, an optional cover picture, the name, and a
 * price area whose content depends on the item's price type. A tap opens the product's detail
 * page. The card is reused for other items, so setData first resets every view it may later
 * change. WeekendProductRecyclerView builds these cards through its PItem model and fills them
 * with setData.
 */
package com.solverel.ui.firstscreen.model;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.index.bean.WeekendGoodsItem;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.analytics.AnalyticsFactory;
import com.solverel.ui.productdetail.activity.ProductDetailsActivity2;
import com.solverel.ui.registerlogin.LoginDelegate;
import com.umeng.analytics.MobclickAgent;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class WeekendProductItemView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_title_html)
    HtmlTextView tvTitleHtml;
    @BindView(R.id.tv_login_see_price)
    TextView tvLoginSeePrice;
    @BindView(R.id.tv_small_price)
    AppCompatTextView tvSmallPrice;
    @BindView(R.id.iv_cover_new_right)
    ImageView ivRight;
    @BindView(R.id.iv_ptype)
    AppCompatImageView ivPtyre;
    @BindView(R.id.iv_cover_top)
    AppCompatImageView ivCoverTop;
    /**
     * The last bound item; onClick reads its goods id.
     */
    private WeekendGoodsItem item;

    public WeekendProductItemView(Context context) {
        super(context);
        init(context);
    }

    public WeekendProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeekendProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.item_weekend_product_view_v2, this);
        // Binds after inflate, so the fields refer to the children just added to this frame.
        ButterKnife.bind(this);
    }

    public void setData(WeekendGoodsItem item) {
        this.item = item;
        // Resets the price views and the prompt listener, so a card reused from another item
        // carries none of that item's state. The cases below only hide, fill or re-arm what they
        // need.
        tvSmallPrice.setVisibility(View.VISIBLE);
        tvLoginSeePrice.setVisibility(View.VISIBLE);
        tvLoginSeePrice.setOnClickListener(null);
        tvLoginSeePrice.setClickable(false);
        if (item.isGoodsNew()) {
            ivRight.setVisibility(VISIBLE);
        } else {
            ivRight.setVisibility(GONE);
        }

        // Types "1" to "5" hide the prompt and show the price as "¥" plus pValue, so pValue "39.9"
        // gives "¥39.9". Types "6" and "7" hide the price and show a prompt instead. Any other
        // type leaves both price views visible from the reset above.
        switch (item.getpType()) {

            case "1":
                tvLoginSeePrice.setVisibility(View.GONE);
                tvSmallPrice.setVisibility(VISIBLE);
                // The type badge gets a drawable for each type but is set to GONE in each case.
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_pfj));
                ivPtyre.setVisibility(View.GONE);
                tvSmallPrice.setText("¥" + item.getpValue());
                break;
            case "2":
                tvLoginSeePrice.setVisibility(View.GONE);
                tvSmallPrice.setVisibility(VISIBLE);
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_hdj));
                ivPtyre.setVisibility(View.GONE);
                tvSmallPrice.setText("¥" + item.getpValue());
                break;
            case "3":
                tvLoginSeePrice.setVisibility(View.GONE);
                tvSmallPrice.setVisibility(VISIBLE);
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_v1));
                ivPtyre.setVisibility(View.GONE);
                tvSmallPrice.setText("¥" + item.getpValue());
                break;
            case "4":
                tvLoginSeePrice.setVisibility(View.GONE);
                tvSmallPrice.setVisibility(VISIBLE);
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_v2));
                ivPtyre.setVisibility(View.GONE);
                tvSmallPrice.setText("¥" + item.getpValue());
                break;
            case "5":
                tvLoginSeePrice.setVisibility(View.GONE);
                tvSmallPrice.setVisibility(VISIBLE);
                ivPtyre.setImageDrawable(ivPtyre.getResources().getDrawable(R.mipmap.bt_v3));
                ivPtyre.setVisibility(View.GONE);
                tvSmallPrice.setText("¥" + item.getpValue());
                break;

            case "6"://未登录
                tvLoginSeePrice.setVisibility(VISIBLE);
                tvLoginSeePrice.setText("登录后查看价格");
                tvSmallPrice.setVisibility(View.GONE);
                ivPtyre.setVisibility(View.GONE);
                // Only the not-logged-in case opens login from the prompt. The listener is
                // cleared at the start of each bind.
                tvLoginSeePrice.setOnClickListener(v -> LoginDelegate.goToLogin(getContext()));
                break;
            case "7"://访客
                tvLoginSeePrice.setVisibility(VISIBLE);
                // Unlike "6", this case sets no listener, so the prompt stays unclickable for this
                // type.
                tvLoginSeePrice.setText("通过审核后查看价格");
                tvSmallPrice.setVisibility(View.GONE);
                ivPtyre.setVisibility(View.GONE);
                break;
        }

        // The HTML title view is always hidden here and the plain name is shown.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitleHtml.setVisibility(View.GONE);
        tvTitle.setText(item.getGoodsName());

        // An empty or null cover URL hides the cover view, so it does not keep the previous item's
        // picture.
        if (TextUtils.isEmpty(item.getCoverPic())) {
            ivCoverTop.setVisibility(GONE);
        } else {
            ImageUtil.displayImageWithHolder(item.getCoverPic(), ivCoverTop, R.mipmap.aaaaa_r);
            ivCoverTop.setVisibility(VISIBLE);
        }
        ImageUtil.displayImage(item.getPath(), ivGood, R.mipmap.aaaaa_r);
        // Attaches the bound item to this view under the tag_obj key.
        setTag(R.string.tag_obj, item);
        setOnClickListener(this);
        postInvalidate();
    }

    @Override
    public void onClick(View v) {
        // The Umeng event is sent on every click, outside the try block.
        MobclickAgent.onEvent(v.getContext(), "h_click_bzsx");
        try {

            // The card registers this listener only on its root, so this branch runs only if the
            // same listener is also set on the prompt view. The not-logged-in prompt uses its own
            // lambda instead.
            if (v.getId() == R.id.tv_login_see_price) {
                LoginDelegate.goToLogin(v.getContext());
            } else {
                ProductDetailsActivity2.open(v.getContext(), "", item.getGoodsId(), "", "00009");
            }
            AnalyticsFactory.createUmengAnalytics().weekendClicked(v.getContext());
        } catch (Throwable e) {
            Log.e("WeekendProductsView", "error", e);
        }
    }
}
