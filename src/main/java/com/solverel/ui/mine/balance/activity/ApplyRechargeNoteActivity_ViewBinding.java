/*
 * Assigns ApplyRechargeNoteActivity's one view field, recyclerview, from a view tree, and clears
 * it in unbind. The one-argument constructor uses the window decor view. The lookup throws if the
 * id is missing or is not a PullRecyclerViewWithStatusView. A second unbind throws.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class ApplyRechargeNoteActivity_ViewBinding implements Unbinder {
  private ApplyRechargeNoteActivity target;

  @UiThread
  public ApplyRechargeNoteActivity_ViewBinding(ApplyRechargeNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRechargeNoteActivity_ViewBinding(ApplyRechargeNoteActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRechargeNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
