package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

/**
 * Assigns the sheet's recycler, container, close icon and title from the inflated layout. Every
 * lookup is required and typed, so a missing or mismatched view throws.
 */
public class PromotionDialogFragment_ViewBinding implements Unbinder {
  private PromotionDialogFragment target;

  @UiThread
  public PromotionDialogFragment_ViewBinding(PromotionDialogFragment target, View source) {
    this.target = target;

    target.recyShopSpecifications = Utils.findRequiredViewAsType(source, R.id.recy_shop_Specifications, "field 'recyShopSpecifications'", RecyclerView.class);
    target.linShopHeight = Utils.findRequiredViewAsType(source, R.id.lin_shopHeight, "field 'linShopHeight'", RelativeLayout.class);
    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
    target.textNameId = Utils.findRequiredViewAsType(source, R.id.text_name_id, "field 'textNameId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDialogFragment target = this.target;
    // Throws if unbind was already called on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the destroyed views be collected.
    target.recyShopSpecifications = null;
    target.linShopHeight = null;
    target.image_close = null;
    target.textNameId = null;
  }
}
