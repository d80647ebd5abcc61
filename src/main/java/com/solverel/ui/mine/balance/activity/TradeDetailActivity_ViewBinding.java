/*
 * Binds the trade detail screen's views to fields of a TradeDetailActivity and releases them
 * later. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor accepts any root view and does the actual lookups. Each lookup goes
 * through Butter Knife's Utils.findRequiredViewAsType, so construction fails at once if the layout
 * lacks an id or holds a different view type there. unbind may run only once; afterwards the
 * activity's view fields are null and this binder holds no reference to it.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.TStatusView;

/**
 * Implements Unbinder so the caller can keep this object and release the bindings through that
 * common interface.
 */
public class TradeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written. It is set in the constructor and cleared by unbind, and a
     * null value is how a second unbind is detected.
     */
    private TradeDetailActivity target;

    /**
     * Uses the whole window as the search root, so every id below must already be inflated into
     * the activity's content, typically after setContentView.
     */
    @UiThread
    public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Reads the view tree, so it runs on the UI thread; source is the root searched for each id.
     */
    @UiThread
    public TradeDetailActivity_ViewBinding(TradeDetailActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the exception thrown when the id is not found or
        // the view cannot be cast, e.g. a missing top_title reports field 'topTitle'.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
        target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
        target.shopHeadImageView = Utils.findRequiredViewAsType(source, R.id.shop_head_image_view, "field 'shopHeadImageView'", ImageView.class);
        target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name_text_view, "field 'shopNameTextView'", TextView.class);
        target.tradeCashNum = Utils.findRequiredViewAsType(source, R.id.trade_cash_num, "field 'tradeCashNum'", TextView.class);
        target.shopTradeType = Utils.findRequiredViewAsType(source, R.id.shop_trade_type, "field 'shopTradeType'", TextView.class);
        target.tradeCreatedTime = Utils.findRequiredViewAsType(source, R.id.trade_created_time, "field 'tradeCreatedTime'", TextView.class);
        target.tradeOrderId = Utils.findRequiredViewAsType(source, R.id.trade_order_id, "field 'tradeOrderId'", TextView.class);
        target.tradePayWay = Utils.findRequiredViewAsType(source, R.id.trade_pay_way, "field 'tradePayWay'", TextView.class);
        target.tradeProductList = Utils.findRequiredViewAsType(source, R.id.trade_product_list, "field 'tradeProductList'", RecyclerView.class);
        target.tradeTotalProductsNum = Utils.findRequiredViewAsType(source, R.id.trade_total_products_num, "field 'tradeTotalProductsNum'", TextView.class);
        target.tradeTotalMoney = Utils.findRequiredViewAsType(source, R.id.trade_total_money, "field 'tradeTotalMoney'", TextView.class);
        target.tradePayInFact = Utils.findRequiredViewAsType(source, R.id.trade_pay_in_fact, "field 'tradePayInFact'", TextView.class);
        target.tradeOrderAddress = Utils.findRequiredViewAsType(source, R.id.trade_order_address, "field 'tradeOrderAddress'", TextView.class);
        target.tradeDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.trade_delivery_info, "field 'tradeDeliveryInfo'", TextView.class);
        target.tradeDeliveryInfoView = Utils.findRequiredViewAsType(source, R.id.trade_delivery_info_view, "field 'tradeDeliveryInfoView'", LinearLayout.class);
        target.tradeDeliveryType = Utils.findRequiredViewAsType(source, R.id.trade_delivery_type, "field 'tradeDeliveryType'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.timeTypwTextView = Utils.findRequiredViewAsType(source, R.id.time_typw_text_view, "field 'timeTypwTextView'", TextView.class);
        target.payWayTypeTextView = Utils.findRequiredViewAsType(source, R.id.pay_way_type_text_view, "field 'payWayTypeTextView'", TextView.class);
        target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'llProductInfo'", LinearLayout.class);
        target.llOrderAddress = Utils.findRequiredViewAsType(source, R.id.ll_order_address, "field 'llOrderAddress'", LinearLayout.class);
        target.llTradeWayInfo = Utils.findRequiredViewAsType(source, R.id.ll_trade_way_info, "field 'llTradeWayInfo'", LinearLayout.class);
        // statusView and message use the app's own view classes, so the layout must declare those
        // exact types at these ids or the type check fails.
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MessageMoreView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local first so this.target can be cleared before the fields are
        // nulled.
        TradeDetailActivity target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor in the same order, so the activity stops
        // pointing at views of a discarded layout; reading any of them afterwards gives null.
        target.topTitle = null;
        target.topRight = null;
        target.topRelRight = null;
        target.imageView = null;
        target.topBack = null;
        target.shopHeadImageView = null;
        target.shopNameTextView = null;
        target.tradeCashNum = null;
        target.shopTradeType = null;
        target.tradeCreatedTime = null;
        target.tradeOrderId = null;
        target.tradePayWay = null;
        target.tradeProductList = null;
        target.tradeTotalProductsNum = null;
        target.tradeTotalMoney = null;
        target.tradePayInFact = null;
        target.tradeOrderAddress = null;
        target.tradeDeliveryInfo = null;
        target.tradeDeliveryInfoView = null;
        target.tradeDeliveryType = null;
        target.scrollView = null;
        target.timeTypwTextView = null;
        target.payWayTypeTextView = null;
        target.llProductInfo = null;
        target.llOrderAddress = null;
        target.llTradeWayInfo = null;
        target.statusView = null;
        target.message = null;
    }
}
