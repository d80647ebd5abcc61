/*
 * Assigns the seven views of an OrderGoodsNewsAdapter.ViewHolder row to its fields, finding each
 * required view by id under source, and sets them back to null in unbind. The lookups run inside
 * the holder's constructor before it attaches its click listener to llItem, so llItem is already
 * set at that point.
 */
package com.solverel.ui.homepage.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class OrderGoodsNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderGoodsNewsAdapter.ViewHolder target;

  /**
   * source is the inflated item_new_order row passed in from the holder.
   */
  @UiThread
  public OrderGoodsNewsAdapter$ViewHolder_ViewBinding(OrderGoodsNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageNewOrderLogo = Utils.findRequiredViewAsType(source, R.id.image_new_order_logo, "field 'imageNewOrderLogo'", ImageView.class);
    target.tvNewOrderName = Utils.findRequiredViewAsType(source, R.id.tv_new_order_name, "field 'tvNewOrderName'", TextView.class);
    target.tvNewOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_new_order_info, "field 'tvNewOrderInfo'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.llNewOrderShop = Utils.findRequiredViewAsType(source, R.id.ll_new_order_shop, "field 'llNewOrderShop'", LinearLayout.class);
    target.tvNewOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_new_order_shop_name, "field 'tvNewOrderShopName'", TextView.class);
    // The field ivRight is tied to the view id iv_cover_new_right, so renaming either side must
    // keep this pairing.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_cover_new_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsNewsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageNewOrderLogo = null;
    target.tvNewOrderName = null;
    target.tvNewOrderInfo = null;
    target.llItem = null;
    target.llNewOrderShop = null;
    target.tvNewOrderShopName = null;
    target.ivRight = null;
  }
}
