/*
 * Binds SpecificationsDialogFragment's three annotated fields to views in the inflated
 * specifications layout when the fragment calls ButterKnife.bind, and clears them again on unbind.
 */
package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SpecificationsDialogFragment_ViewBinding implements Unbinder {
  private SpecificationsDialogFragment target;

  @UiThread
  public SpecificationsDialogFragment_ViewBinding(SpecificationsDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view has a different
    // class, so binding fails as soon as the dialog's view is created.
    target.recyShopSpecifications = Utils.findRequiredViewAsType(source, R.id.recy_shop_Specifications, "field 'recyShopSpecifications'", RecyclerView.class);
    target.linShopHeight = Utils.findRequiredViewAsType(source, R.id.lin_shopHeight, "field 'linShopHeight'", RelativeLayout.class);
    target.btnBreak = Utils.findRequiredViewAsType(source, R.id.btn_break, "field 'btnBreak'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.recyShopSpecifications = null;
    target.linShopHeight = null;
    target.btnBreak = null;
  }
}
