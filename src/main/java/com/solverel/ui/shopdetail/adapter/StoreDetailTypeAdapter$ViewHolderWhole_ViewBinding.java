/*
 * ButterKnife binding for ViewHolderWhole: the constructor finds the ll_view_all LinearLayout in
 * the source view and stores it on the holder. unbind nulls that field and drops the target. A
 * second unbind call throws IllegalStateException.
 */
package com.solverel.ui.shopdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class StoreDetailTypeAdapter$ViewHolderWhole_ViewBinding implements Unbinder {
  private StoreDetailTypeAdapter.ViewHolderWhole target;

  @UiThread
  public StoreDetailTypeAdapter$ViewHolderWhole_ViewBinding(
      StoreDetailTypeAdapter.ViewHolderWhole target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view is absent or of
    // the wrong type.
    target.ll_view_all = Utils.findRequiredViewAsType(source, R.id.ll_view_all, "field 'll_view_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailTypeAdapter.ViewHolderWhole target = this.target;
    // The null target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view_all = null;
  }
}
