/*
 * Connects a ViewHolder of the recharge note list to the views in its row. The constructor finds
 * each view by id inside the given source view and stores it in the holder's field, and unbind()
 * clears those fields again, so one binding serves one holder and can be unbound only once.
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

public class ApplyRechargeNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyRechargeNoteAdapter.ViewHolder target;

  @UiThread
  public ApplyRechargeNoteAdapter$ViewHolder_ViewBinding(ApplyRechargeNoteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or, for the typed lookups,
    // when the view found is of another class.
    target.shopHeadImageView = Utils.findRequiredViewAsType(source, R.id.shop_head_image_view, "field 'shopHeadImageView'", ImageView.class);
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shop_name_text_view, "field 'shopNameTextView'", TextView.class);
    target.tradeCashNum = Utils.findRequiredViewAsType(source, R.id.trade_cash_num, "field 'tradeCashNum'", TextView.class);
    target.tradeCashTime = Utils.findRequiredViewAsType(source, R.id.shop_trade_time, "field 'tradeCashTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.itemTradeCashSplitLine = Utils.findRequiredView(source, R.id.item_trade_cash_split_line, "field 'itemTradeCashSplitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRechargeNoteAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.shopHeadImageView = null;
    target.shopNameTextView = null;
    target.tradeCashNum = null;
    target.tradeCashTime = null;
    target.llItem = null;
    target.itemTradeCashSplitLine = null;
  }
}
