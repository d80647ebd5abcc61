/*
 * Looks up the six views of a CouponNewAdapter.ViewHolder row by id under the given root and
 * assigns them to the holder's fields. Every lookup is required, so a layout missing any of these
 * ids fails at binding time. unbind sets all six fields and target to null.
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

public class CouponNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponNewAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind(this, itemView) in the holder's constructor, with source
   * being the inflated item_new_coupon row.
   */
  @UiThread
  public CouponNewAdapter$ViewHolder_ViewBinding(CouponNewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.btnNewsysTime = Utils.findRequiredViewAsType(source, R.id.btn_newsys_time, "field 'btnNewsysTime'", TextView.class);
    target.couponNewTitle = Utils.findRequiredViewAsType(source, R.id.coupon_new_title, "field 'couponNewTitle'", TextView.class);
    target.couponNewImage = Utils.findRequiredViewAsType(source, R.id.coupon_new_image, "field 'couponNewImage'", ImageView.class);
    target.couponNewText = Utils.findRequiredViewAsType(source, R.id.coupon_new_text, "field 'couponNewText'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected and rejected.
    this.target = null;

    target.btnNewsysTime = null;
    target.couponNewTitle = null;
    target.couponNewImage = null;
    target.couponNewText = null;
    target.textMoney = null;
    target.llItem = null;
  }
}
