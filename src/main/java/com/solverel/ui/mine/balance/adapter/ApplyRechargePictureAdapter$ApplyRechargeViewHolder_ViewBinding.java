/*
 * Connects an ApplyRechargeViewHolder to its single ImageView, found by id in the row view, and
 * clears that reference on unbind().
 */
package com.solverel.ui.mine.balance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ApplyRechargePictureAdapter$ApplyRechargeViewHolder_ViewBinding implements Unbinder {
  private ApplyRechargePictureAdapter.ApplyRechargeViewHolder target;

  @UiThread
  public ApplyRechargePictureAdapter$ApplyRechargeViewHolder_ViewBinding(ApplyRechargePictureAdapter.ApplyRechargeViewHolder target,
      View source) {
    this.target = target;

    // Throws when the id is absent from the row or names a view that is not an ImageView.
    target.ivCashId = Utils.findRequiredViewAsType(source, R.id.iv_crash_id, "field 'ivCashId'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRechargePictureAdapter.ApplyRechargeViewHolder target = this.target;
    // A second unbind() throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCashId = null;
  }
}
