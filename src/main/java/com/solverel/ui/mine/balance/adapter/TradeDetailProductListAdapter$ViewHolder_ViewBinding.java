/*
 * Wires the six views of one trade-product row into a TradeDetailProductListAdapter.ViewHolder and
 * clears them again. ButterKnife.bind in the holder's constructor reaches this class. Its
 * constructor looks up each view under the source row and stores it in the holder's fields. unbind
 * nulls those fields so the holder no longer keeps the views.
 */
package com.solverel.ui.mine.balance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TradeDetailProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeDetailProductListAdapter.ViewHolder target;

  @UiThread
  public TradeDetailProductListAdapter$ViewHolder_ViewBinding(
      TradeDetailProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not an
    // ImageView, naming the field in the message. A layout change therefore fails as soon as a row
    // is bound, not later.
    target.itemTradeProductImage = Utils.findRequiredViewAsType(source, R.id.item_trade_product_image, "field 'itemTradeProductImage'", ImageView.class);
    target.itemTradeProductName = Utils.findRequiredViewAsType(source, R.id.item_trade_product_name, "field 'itemTradeProductName'", TextView.class);
    target.itemTradeProductSku = Utils.findRequiredViewAsType(source, R.id.item_trade_product_sku, "field 'itemTradeProductSku'", TextView.class);
    target.itemTradeProductPrice = Utils.findRequiredViewAsType(source, R.id.item_trade_product_price, "field 'itemTradeProductPrice'", TextView.class);
    target.itemTradeProductNum = Utils.findRequiredViewAsType(source, R.id.item_trade_product_num, "field 'itemTradeProductNum'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailProductListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTradeProductImage = null;
    target.itemTradeProductName = null;
    target.itemTradeProductSku = null;
    target.itemTradeProductPrice = null;
    target.itemTradeProductNum = null;
    target.tvRefund = null;
  }
}
