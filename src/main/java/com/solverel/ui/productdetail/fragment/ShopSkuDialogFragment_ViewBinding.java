/*
 * Connects ShopSkuDialogFragment's annotated view fields to the views in its layout, and later
 * disconnects them. The constructor looks up each view by id in source, checks its class and
 * stores it in the matching field of the target. unbind runs once, when the fragment's binding is
 * released, and sets every one of those fields back to null so the fragment no longer holds the
 * view tree.
 */
package com.solverel.ui.productdetail.fragment;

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
import com.solverel.ui.productdetail.view.AmountView;

public class ShopSkuDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so it also serves as the
   * already-unbound flag.
   */
  private ShopSkuDialogFragment target;

  @UiThread
  public ShopSkuDialogFragment_ViewBinding(ShopSkuDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field through the
    // description string, if the id is absent from source or the view there has another type. A
    // layout change that drops or retypes any of these views therefore fails here, at bind time,
    // rather than at first use.
    target.btnBreak = Utils.findRequiredViewAsType(source, R.id.btn_break, "field 'btnBreak'", ImageView.class);
    target.shopCatM = Utils.findRequiredViewAsType(source, R.id.shop_cat_m, "field 'shopCatM'", LinearLayout.class);
    target.textCartM = Utils.findRequiredViewAsType(source, R.id.text_cart_m, "field 'textCartM'", TextView.class);
    // The amount field is the module's own AmountView, so the element at this id in the layout
    // must be that class or a subclass.
    target.etAmountShop = Utils.findRequiredViewAsType(source, R.id.etAmount_shop, "field 'etAmountShop'", AmountView.class);
    target.relDismiss = Utils.findRequiredViewAsType(source, R.id.rel_dismiss, "field 'relDismiss'", RelativeLayout.class);
    target.recycleSku = Utils.findRequiredViewAsType(source, R.id.recycle_sku, "field 'recycleSku'", RecyclerView.class);
    target.shopSkuImage = Utils.findRequiredViewAsType(source, R.id.shop_sku_Image, "field 'shopSkuImage'", ImageView.class);
    target.shopSkuBatch = Utils.findRequiredViewAsType(source, R.id.shop_sku_batch, "field 'shopSkuBatch'", TextView.class);
    target.textShopSkuPrice = Utils.findRequiredViewAsType(source, R.id.text_shop_skuPrice, "field 'textShopSkuPrice'", TextView.class);
    target.shopSkuStock = Utils.findRequiredViewAsType(source, R.id.shopSkuStock, "field 'shopSkuStock'", TextView.class);
    target.shopSkuCart = Utils.findRequiredViewAsType(source, R.id.shopSkuCart, "field 'shopSkuCart'", TextView.class);
    target.shopSkuBuy = Utils.findRequiredViewAsType(source, R.id.shopSkuBuy, "field 'shopSkuBuy'", TextView.class);
    target.textCartD = Utils.findRequiredViewAsType(source, R.id.text_cartD, "field 'textCartD'", TextView.class);
    target.textCartZ = Utils.findRequiredViewAsType(source, R.id.text_cartZ, "field 'textCartZ'", LinearLayout.class);
    target.moneyImage = Utils.findRequiredViewAsType(source, R.id.money_Image, "field 'moneyImage'", TextView.class);
    target.skuBuyMaxShop = Utils.findRequiredViewAsType(source, R.id.skuBuyMaxShop, "field 'skuBuyMaxShop'", TextView.class);
    target.tv_purchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
    target.tv_shop_deposit_buy = Utils.findRequiredViewAsType(source, R.id.tv_shop_deposit_buy, "field 'tv_shop_deposit_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSkuDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.btnBreak = null;
    target.shopCatM = null;
    target.textCartM = null;
    target.etAmountShop = null;
    target.relDismiss = null;
    target.recycleSku = null;
    target.shopSkuImage = null;
    target.shopSkuBatch = null;
    target.textShopSkuPrice = null;
    target.shopSkuStock = null;
    target.shopSkuCart = null;
    target.shopSkuBuy = null;
    target.textCartD = null;
    target.textCartZ = null;
    target.moneyImage = null;
    target.skuBuyMaxShop = null;
    target.tv_purchase = null;
    target.tv_shop_deposit_buy = null;
  }
}
