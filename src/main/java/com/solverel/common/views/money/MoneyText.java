/*
 * Shows a price as three bound text views, so each can take its own size and color: a prefix that
 * defaults to '¥', the integer part and the decimal part. The layout is inflated into this
 * LinearLayout and bound through ButterKnife before any setter runs. setPrice splits a price
 * string on its dot to fill the last two views.
 */
package com.solverel.common.views.money;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.Dimension;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;

public class MoneyText extends LinearLayout {

    @BindView(R.id.tv_prefix)
    AppCompatTextView tvPrefix;
    @BindView(R.id.tv_price_big)
    AppCompatTextView tvPriceBig;
    @BindView(R.id.tv_price_small)
    AppCompatTextView tvPriceSmall;

    public MoneyText(Context context) {
        super(context);
        init(context);
    }

    public MoneyText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MoneyText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoneyText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_money_text, this);
        // Binding must follow inflate, since the three fields are looked up among the views it
        // just added.
        ButterKnife.bind(this);

        setPrefixText("¥"); // 默认
    }

    public void setAllTextColor(@ColorRes int colorResId) {
        setPrefixTextColor(colorResId);
        setPriceBigTextColor(colorResId);
        setPriceSmallTextColor(colorResId);
    }

    /**
     * TextView.setTextSize(float) reads these values as sp. Every call also turns on fake bold for
     * all three views.
     */
    public void setTextSize(int prefixSize, int bigPriceSize, int smallPriceSize) {
        tvPrefix.setTextSize(prefixSize);
        tvPriceBig.setTextSize(bigPriceSize);
        tvPriceSmall.setTextSize(smallPriceSize);
        tvPrefix.getPaint().setFakeBoldText(true);
        tvPriceBig.getPaint().setFakeBoldText(true);
        tvPriceSmall.getPaint().setFakeBoldText(true);
    }

    @Px
    protected int dpToPx(@Dimension(unit = Dimension.DP) int dp) {
        // The int cast truncates, so 1 dp at a density of 1.5 gives 1.5 px and returns 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setPrice(String priceString) {
        // An empty or null price leaves the previous one on screen.
        if (TextUtils.isEmpty(priceString)) {
            return;
        }
        // '12.50' shows '12' and '.50'. '.5' clears the big part, because prices[0] is set
        // directly and not through setBigText. With more than one dot, the parts after the second
        // are dropped.
        String[] prices = priceString.split("\\.");
        if (prices.length > 1) {
            tvPriceBig.setText(prices[0]);
            setSmallText("." + prices[1]);
        } else {
            // The small part is cleared, so no decimals of the previous price remain.
            setBigText(priceString);
            tvPriceSmall.setText("");
        }
    }

    public void setPrefixTextColor(@ColorRes int colorResId) {
        tvPrefix.setTextColor(getResources().getColor(colorResId));
    }

    public void setPriceBigTextColor(@ColorRes int colorResId) {
        tvPriceBig.setTextColor(getResources().getColor(colorResId));
    }

    public void setPriceSmallTextColor(@ColorRes int colorResId) {
        tvPriceSmall.setTextColor(getResources().getColor(colorResId));
    }

    public void setPrefixText(CharSequence text) {
        tvPrefix.setText(text);
    }

    public void setBigText(CharSequence text) {
        // Empty or null text is ignored, so this cannot clear the view; setPrice clears the small
        // part by calling setText directly.
        if (!TextUtils.isEmpty(text)) {
            tvPriceBig.setText(text);
        }
    }

    public void setSmallText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            tvPriceSmall.setText(text);
        }
    }
}
