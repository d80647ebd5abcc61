/*
 * Connects the goods-row holder of the per-order goods list to its inflated row. The constructor
 * looks up thirteen views by resource id inside the given source view and stores each in the
 * holder's matching field. unbind clears those fields again. The holder's constructor runs this
 * through ButterKnife.bind, so every listed id must exist in the row with a compatible widget
 * type, or construction fails. unbind may run only once per binding.
 */
package com.solverel.ui.order.myorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class BaseOrderAdapter$GoodItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a second unbind can be detected.
   */
  private BaseOrderAdapter.GoodItemAdapter.ViewHolder target;

  @UiThread
  public BaseOrderAdapter$GoodItemAdapter$ViewHolder_ViewBinding(BaseOrderAdapter.GoodItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the requested
    // class; the quoted field name only feeds that error message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.flGoods = Utils.findRequiredViewAsType(source, R.id.flGoods, "field 'flGoods'", FrameLayout.class);
    target.tvItemChild = Utils.findRequiredViewAsType(source, R.id.tvItemChild, "field 'tvItemChild'", TextView.class);
    target.tvGoodsParam = Utils.findRequiredViewAsType(source, R.id.tvGoodsParam, "field 'tvGoodsParam'", TextView.class);
    // The resource id and the field name differ here (tv_transport_price fills tvTransportPrice),
    // so the id argument, not the quoted text, decides which view is bound.
    target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_price, "field 'tvTransportPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.llGoodInfo, "field 'llGoodInfo'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
    target.tvSubmitTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_totalPrice, "field 'tvSubmitTotalPrice'", TextView.class);
    target.tvSubmitTotalPriceBig = Utils.findRequiredViewAsType(source, R.id.tv_submit_totalPrice_big, "field 'tvSubmitTotalPriceBig'", TextView.class);
    target.tvSubmitTotalPriceSmall = Utils.findRequiredViewAsType(source, R.id.tv_submit_totalPrice_small, "field 'tvSubmitTotalPriceSmall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderAdapter.GoodItemAdapter.ViewHolder target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released even while the holder object
    // itself is still referenced.
    target.ivGoods = null;
    target.ivRight = null;
    target.flGoods = null;
    target.tvItemChild = null;
    target.tvGoodsParam = null;
    target.tvTransportPrice = null;
    target.tvNum = null;
    target.llGoodInfo = null;
    target.llItem = null;
    target.refund = null;
    target.tvSubmitTotalPrice = null;
    target.tvSubmitTotalPriceBig = null;
    target.tvSubmitTotalPriceSmall = null;
  }
}
