/*
 * Wires a TyreCategoriesBrandItemFilterAdapter.TyreCategoryItemViewHolder to its layout. The
 * constructor finds the brand image by id in the source view and stores it in the holder's ivBrand
 * field, and unbind sets that field back to null.
 */
package com.solverel.ui.classify.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TyreCategoriesBrandItemFilterAdapter$TyreCategoryItemViewHolder_ViewBinding implements Unbinder {
  private TyreCategoriesBrandItemFilterAdapter.TyreCategoryItemViewHolder target;

  @UiThread
  public TyreCategoriesBrandItemFilterAdapter$TyreCategoryItemViewHolder_ViewBinding(TyreCategoriesBrandItemFilterAdapter.TyreCategoryItemViewHolder target,
      View source) {
    this.target = target;

    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreCategoriesBrandItemFilterAdapter.TyreCategoryItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
  }
}
