/*
 * Fills the three view fields of the thumbnail-strip holder (image, corner badge and the frame
 * around them) from the inflated cell, and unbind clears them again. Each id must exist with the
 * given type, or the lookup throws while the holder is being constructed.
 */
package com.solverel.ui.order.myorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class BaseOrderAdapter$ImageItemAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private BaseOrderAdapter.ImageItemAdapter.ViewHolder1 target;

  @UiThread
  public BaseOrderAdapter$ImageItemAdapter$ViewHolder1_ViewBinding(BaseOrderAdapter.ImageItemAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.flGoods = Utils.findRequiredViewAsType(source, R.id.flGoods, "field 'flGoods'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderAdapter.ImageItemAdapter.ViewHolder1 target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.ivRight = null;
    target.flGoods = null;
  }
}
