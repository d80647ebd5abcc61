/*
 * Binds the five views of the withdrawal-success layout to the activity's fields by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so it only
 * works after setContentView. Each lookup throws when its id is absent or its view has another
 * type.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class BalanceWithdrawSuccessActivity_ViewBinding implements Unbinder {
  private BalanceWithdrawSuccessActivity target;

  @UiThread
  public BalanceWithdrawSuccessActivity_ViewBinding(BalanceWithdrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithdrawSuccessActivity_ViewBinding(BalanceWithdrawSuccessActivity target,
      View source) {
    this.target = target;

    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceWithdrawSuccessActivity target = this.target;
    // A second unbind throws instead of passing silently. target is cleared before the fields, so
    // this check keeps holding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.tvBank = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
