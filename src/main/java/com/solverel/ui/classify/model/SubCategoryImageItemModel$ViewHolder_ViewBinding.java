/*
 * Binds the one brand image view of a sub-category image item into the holder's ivBrand field, and
 * clears it on unbind.
 */
package com.solverel.ui.classify.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SubCategoryImageItemModel$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryImageItemModel.ViewHolder target;

  @UiThread
  public SubCategoryImageItemModel$ViewHolder_ViewBinding(SubCategoryImageItemModel.ViewHolder target,
      View source) {
    this.target = target;

    // Fails, naming ivBrand, if the id is missing from source or is not an ImageView.
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryImageItemModel.ViewHolder target = this.target;
    // Unbind can succeed only once; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
  }
}
