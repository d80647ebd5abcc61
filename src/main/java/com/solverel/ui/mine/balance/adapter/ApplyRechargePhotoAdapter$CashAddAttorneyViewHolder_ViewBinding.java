/*
 * Connects a CashAddAttorneyViewHolder to its two image views, the photo and its delete button, by
 * looking each one up by id in the row view. unbind() later drops both references.
 */
package com.solverel.ui.mine.balance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ApplyRechargePhotoAdapter$CashAddAttorneyViewHolder_ViewBinding implements Unbinder {
  private ApplyRechargePhotoAdapter.CashAddAttorneyViewHolder target;

  @UiThread
  public ApplyRechargePhotoAdapter$CashAddAttorneyViewHolder_ViewBinding(ApplyRechargePhotoAdapter.CashAddAttorneyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw when the id is missing or when the view is not an ImageView.
    target.crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.crash_add_attorney_image, "field 'crash_add_attorney_image'", ImageView.class);
    target.del_crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.del_crash_add_attorney_image, "field 'del_crash_add_attorney_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRechargePhotoAdapter.CashAddAttorneyViewHolder target = this.target;
    // Only the first unbind() succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crash_add_attorney_image = null;
    target.del_crash_add_attorney_image = null;
  }
}
