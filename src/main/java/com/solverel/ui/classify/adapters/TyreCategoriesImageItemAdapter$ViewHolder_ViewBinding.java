/*
 * Wires a TyreCategoriesImageItemAdapter.ViewHolder to its layout. The constructor finds the brand
 * image by id in the source view and assigns it to ivBrand, and unbind clears that field.
 */
package com.solverel.ui.classify.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TyreCategoriesImageItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyreCategoriesImageItemAdapter.ViewHolder target;

  @UiThread
  public TyreCategoriesImageItemAdapter$ViewHolder_ViewBinding(TyreCategoriesImageItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreCategoriesImageItemAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
  }
}
