/*
 * Binds the two image views of a CashAddAttorneyAdapter row holder. The constructor looks each one
 * up by resource id in the inflated row and assigns it to the holder. unbind clears both fields
 * and the stored holder reference, so a second unbind finds nothing and throws.
 */
package com.solverel.ui.mine.balance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class CashAddAttorneyAdapter$CashAddAttorneyViewHolder_ViewBinding implements Unbinder {
  private CashAddAttorneyAdapter.CashAddAttorneyViewHolder target;

  @UiThread
  public CashAddAttorneyAdapter$CashAddAttorneyViewHolder_ViewBinding(CashAddAttorneyAdapter.CashAddAttorneyViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails at once if the row layout lacks this id or the view is not an ImageView, so
    // the holder is not left with a null image field.
    target.crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.crash_add_attorney_image, "field 'crash_add_attorney_image'", ImageView.class);
    target.del_crash_add_attorney_image = Utils.findRequiredViewAsType(source, R.id.del_crash_add_attorney_image, "field 'del_crash_add_attorney_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAddAttorneyAdapter.CashAddAttorneyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crash_add_attorney_image = null;
    target.del_crash_add_attorney_image = null;
  }
}
