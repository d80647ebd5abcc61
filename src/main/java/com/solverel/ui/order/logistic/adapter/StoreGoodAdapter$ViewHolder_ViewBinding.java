/*
 * Connects a StoreGoodAdapter row holder to its views. The constructor finds five required views
 * in the item layout and assigns them to the holder's fields, and unbind clears them.
 */
package com.solverel.ui.order.logistic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class StoreGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind throws IllegalStateException.
   */
  private StoreGoodAdapter.ViewHolder target;

  @UiThread
  public StoreGoodAdapter$ViewHolder_ViewBinding(StoreGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes ButterKnife throw, so
    // item_childern_wait_picup must contain all five ids.
    target.tcGoodsName = Utils.findRequiredViewAsType(source, R.id.tc_goods_name, "field 'tcGoodsName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvShiqu = Utils.findRequiredViewAsType(source, R.id.tv_shiqu, "field 'tvShiqu'", TextView.class);
    target.rlShiqu = Utils.findRequiredViewAsType(source, R.id.rl_shiqu, "field 'rlShiqu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcGoodsName = null;
    target.tvSku = null;
    target.tvNum = null;
    target.tvShiqu = null;
    target.rlShiqu = null;
  }
}
