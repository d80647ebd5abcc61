/*
 * Connects MoneyText's three text-view fields to the views of its inflated layout, and later
 * clears them.
 */
package com.solverel.common.views.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MoneyText_ViewBinding implements Unbinder {
  private MoneyText target;

  @UiThread
  public MoneyText_ViewBinding(MoneyText target) {
    // A MoneyText is its own root view, so the same object serves as both target and source.
    this(target, target);
  }

  @UiThread
  public MoneyText_ViewBinding(MoneyText target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not an
    // AppCompatTextView.
    target.tvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tvPrefix'", AppCompatTextView.class);
    target.tvPriceBig = Utils.findRequiredViewAsType(source, R.id.tv_price_big, "field 'tvPriceBig'", AppCompatTextView.class);
    target.tvPriceSmall = Utils.findRequiredViewAsType(source, R.id.tv_price_small, "field 'tvPriceSmall'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyText target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrefix = null;
    target.tvPriceBig = null;
    target.tvPriceSmall = null;
  }
}
