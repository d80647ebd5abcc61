/*
 * Fills the eight view fields of an ApplyAfterSaleGoodsAdapter.ViewHolder, including the selection
 * checkbox, from its row layout, and clears them on unbind. ButterKnife.bind(this, view) in the
 * holder's constructor leads here. That call comes before the holder attaches its click listener
 * to itemCheckBoxSelect, so the checkbox must already be set by this constructor.
 */
package com.solverel.ui.order.aftersale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ApplyAfterSaleGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyAfterSaleGoodsAdapter.ViewHolder target;

  @UiThread
  public ApplyAfterSaleGoodsAdapter$ViewHolder_ViewBinding(ApplyAfterSaleGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.itemCheckBoxSelect = Utils.findRequiredViewAsType(source, R.id.item_checkbox_select, "field 'itemCheckBoxSelect'", CheckBox.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsParam = Utils.findRequiredViewAsType(source, R.id.tvGoodsParam, "field 'tvGoodsParam'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_price, "field 'tvTransportPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_cover_new_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleGoodsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCheckBoxSelect = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsParam = null;
    target.tvPrice = null;
    target.tvTransportPrice = null;
    target.tvNum = null;
    target.ivRight = null;
  }
}
