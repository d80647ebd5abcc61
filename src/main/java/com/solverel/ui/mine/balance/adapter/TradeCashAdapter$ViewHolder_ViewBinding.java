/*
 * Binds the six views of a TradeCashAdapter row holder: the icon, the description, amount and time
 * texts, the clickable row container and the divider line. Each one is looked up by resource id in
 * the inflated row. unbind clears the holder reference and every field, and throws if called a
 * second time.
 */
package com.solverel.ui.mine.balance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TradeCashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeCashAdapter.ViewHolder target;

  @UiThread
  public TradeCashAdapter$ViewHolder_ViewBinding(TradeCashAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shopHeadImageView = Utils.findRequiredViewAsType(source, R.id.shop_head_image_view, "field 'shopHeadImageView'", ImageView.class);
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name_text_view, "field 'shopNameTextView'", TextView.class);
    target.tradeCashNum = Utils.findRequiredViewAsType(source, R.id.trade_cash_num, "field 'tradeCashNum'", TextView.class);
    // The holder field tradeCashTime is bound to the shop_trade_time id, so the field name and the
    // layout id differ.
    target.tradeCashTime = Utils.findRequiredViewAsType(source, R.id.shop_trade_time, "field 'tradeCashTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // Looked up as a plain View with no type check, since the holder field is typed View.
    target.itemTradeCashSplitLine = Utils.findRequiredView(source, R.id.item_trade_cash_split_line, "field 'itemTradeCashSplitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCashAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopHeadImageView = null;
    target.shopNameTextView = null;
    target.tradeCashNum = null;
    target.tradeCashTime = null;
    target.llItem = null;
    target.itemTradeCashSplitLine = null;
  }
}
