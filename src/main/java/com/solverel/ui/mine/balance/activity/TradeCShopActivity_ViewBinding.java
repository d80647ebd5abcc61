/*
 * Connects each annotated view field of TradeCShopActivity to the view with the matching id and
 * clears those fields on unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument constructor searches the root it is given. Every lookup is required, so a
 * missing id or a view of another type stops construction with an error that names the field.
 * unbind sets every field to null and throws if it is called a second time.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class TradeCShopActivity_ViewBinding implements Unbinder {
  private TradeCShopActivity target;

  @UiThread
  public TradeCShopActivity_ViewBinding(TradeCShopActivity target) {
    // Searches the whole window's decor view, so each id can sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCShopActivity_ViewBinding(TradeCShopActivity target, View source) {
    // The target is kept so that unbind can later clear the same fields it set here.
    this.target = target;

    // Each field is assigned the view whose id matches its annotation, and the quoted name appears
    // in the error if the lookup fails.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.shopHeadImageView = Utils.findRequiredViewAsType(source, R.id.shop_head_image_view, "field 'shopHeadImageView'", ImageView.class);
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name_text_view, "field 'shopNameTextView'", TextView.class);
    target.tradeCashNum = Utils.findRequiredViewAsType(source, R.id.trade_cash_num, "field 'tradeCashNum'", TextView.class);
    target.tradeOrderTime = Utils.findRequiredViewAsType(source, R.id.trade_order_time, "field 'tradeOrderTime'", TextView.class);
    target.tradeAccountTime = Utils.findRequiredViewAsType(source, R.id.trade_account_time, "field 'tradeAccountTime'", TextView.class);
    target.tradePayWay = Utils.findRequiredViewAsType(source, R.id.trade_pay_way, "field 'tradePayWay'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    target.tradeProductList = Utils.findRequiredViewAsType(source, R.id.trade_product_list, "field 'tradeProductList'", RecyclerView.class);
    target.tradeTotalProductsNum = Utils.findRequiredViewAsType(source, R.id.trade_total_products_num, "field 'tradeTotalProductsNum'", TextView.class);
    target.tradeTotalMoney = Utils.findRequiredViewAsType(source, R.id.trade_total_money, "field 'tradeTotalMoney'", TextView.class);
    target.tradePayInFact = Utils.findRequiredViewAsType(source, R.id.trade_pay_in_fact, "field 'tradePayInFact'", TextView.class);
    // statusView must be a TStatusView, the custom type the activity calls showLoading, finish and
    // showEmpty on; a plain view with this id would fail the type check.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCShopActivity target = this.target;
    // Guards against a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even the first unbind leaves this object unusable
    // for another call.
    this.target = null;

    // After this, the activity's view fields are null, so any code that touches them later would
    // fail.
    target.topTitle = null;
    target.topRight = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.shopHeadImageView = null;
    target.shopNameTextView = null;
    target.tradeCashNum = null;
    target.tradeOrderTime = null;
    target.tradeAccountTime = null;
    target.tradePayWay = null;
    target.llPayWay = null;
    target.tradeProductList = null;
    target.tradeTotalProductsNum = null;
    target.tradeTotalMoney = null;
    target.tradePayInFact = null;
    target.statusView = null;
  }
}
