/*
 * Connects a brand-filter row holder to its view: the constructor finds the required text view by
 * id and stores it in the holder, and unbind drops that reference. unbind may run only once per
 * binding.
 */
package com.solverel.ui.homepage.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ProductBrandItemFilterAdapter$TyreCategoryItemViewHolder_ViewBinding implements Unbinder {
  private ProductBrandItemFilterAdapter.TyreCategoryItemViewHolder target;

  @UiThread
  public ProductBrandItemFilterAdapter$TyreCategoryItemViewHolder_ViewBinding(
      ProductBrandItemFilterAdapter.TyreCategoryItemViewHolder target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing from the row or is not a TextView, so a layout
    // change shows up at bind time.
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBrandItemFilterAdapter.TyreCategoryItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
  }
}
