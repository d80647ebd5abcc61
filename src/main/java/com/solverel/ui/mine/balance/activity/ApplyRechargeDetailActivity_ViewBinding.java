/*
 * Assigns ApplyRechargeDetailActivity's eight view fields from a view tree, and clears them in
 * unbind. The one-argument constructor searches the activity's window decor view. Seven lookups
 * are cast to their declared type, while viewReasonLine is looked up as a plain View, so only its
 * presence is checked. Each lookup throws if its id is absent. unbind sets target to null first,
 * so a second call throws instead of clearing again.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class ApplyRechargeDetailActivity_ViewBinding implements Unbinder {
  private ApplyRechargeDetailActivity target;

  @UiThread
  public ApplyRechargeDetailActivity_ViewBinding(ApplyRechargeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRechargeDetailActivity_ViewBinding(ApplyRechargeDetailActivity target, View source) {
    this.target = target;

    target.applyRechargeNum = Utils.findRequiredViewAsType(source, R.id.apply_recharge_num, "field 'applyRechargeNum'", TextView.class);
    target.applyRechargeTime = Utils.findRequiredViewAsType(source, R.id.apply_recharge_time, "field 'applyRechargeTime'", TextView.class);
    target.applyRechargeWay = Utils.findRequiredViewAsType(source, R.id.apply_recharge_way, "field 'applyRechargeWay'", TextView.class);
    target.applyRechargeReason = Utils.findRequiredViewAsType(source, R.id.apply_recharge_reason, "field 'applyRechargeReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.viewReasonLine = Utils.findRequiredView(source, R.id.view_reason_line, "field 'viewReasonLine'");
    target.applyRechargePhotoRecyclerview = Utils.findRequiredViewAsType(source, R.id.apply_recharge_photo_recyclerview, "field 'applyRechargePhotoRecyclerview'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRechargeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyRechargeNum = null;
    target.applyRechargeTime = null;
    target.applyRechargeWay = null;
    target.applyRechargeReason = null;
    target.llReason = null;
    target.viewReasonLine = null;
    target.applyRechargePhotoRecyclerview = null;
    target.statusView = null;
  }
}
