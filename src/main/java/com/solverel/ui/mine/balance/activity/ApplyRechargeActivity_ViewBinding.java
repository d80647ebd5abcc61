/*
 * Assigns ApplyRechargeActivity's three view fields from a view tree, and clears them again. The
 * one-argument constructor searches the activity's window decor view. Each lookup throws if the id
 * is missing or the view has the wrong type. unbind may run only once: a second call throws
 * because target is already null.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.money.MoneyEditText;

public class ApplyRechargeActivity_ViewBinding implements Unbinder {
  private ApplyRechargeActivity target;

  @UiThread
  public ApplyRechargeActivity_ViewBinding(ApplyRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRechargeActivity_ViewBinding(ApplyRechargeActivity target, View source) {
    this.target = target;

    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.inputChargeNum = Utils.findRequiredViewAsType(source, R.id.input_recharge_num, "field 'inputChargeNum'", MoneyEditText.class);
    target.applyRechargePhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.apply_recharge_photo_recyclerview, "field 'applyRechargePhotoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sure = null;
    target.inputChargeNum = null;
    target.applyRechargePhotoRecyclerView = null;
  }
}
