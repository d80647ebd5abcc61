/*
 * Binds the five views of a product row in TradeCShopDetailProductListAdapter: the product image
 * and the name, spec, price and count texts. Each required id is found in the inflated row and
 * stored on the holder. unbind drops the holder reference first and then nulls each field. Calling
 * it again throws because the reference is already null.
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

public class TradeCShopDetailProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeCShopDetailProductListAdapter.ViewHolder target;

  @UiThread
  public TradeCShopDetailProductListAdapter$ViewHolder_ViewBinding(TradeCShopDetailProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if the row layout lacks the id or the view has another type. A
    // layout change therefore surfaces when the holder is built, not later in onBindViewHolder.
    target.itemTradeProductImage = Utils.findRequiredViewAsType(source, R.id.item_trade_product_image, "field 'itemTradeProductImage'", ImageView.class);
    target.itemTradeProductName = Utils.findRequiredViewAsType(source, R.id.item_trade_product_name, "field 'itemTradeProductName'", TextView.class);
    target.itemTradeProductSku = Utils.findRequiredViewAsType(source, R.id.item_trade_product_sku, "field 'itemTradeProductSku'", TextView.class);
    target.itemTradeProductPrice = Utils.findRequiredViewAsType(source, R.id.item_trade_product_price, "field 'itemTradeProductPrice'", TextView.class);
    target.itemTradeProductNum = Utils.findRequiredViewAsType(source, R.id.item_trade_product_num, "field 'itemTradeProductNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCShopDetailProductListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTradeProductImage = null;
    target.itemTradeProductName = null;
    target.itemTradeProductSku = null;
    target.itemTradeProductPrice = null;
    target.itemTradeProductNum = null;
  }
}
