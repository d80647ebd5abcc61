/*
 * Wires a CategoryBrandAdapter.ViewHolder to its row layout. The constructor finds the brand name
 * text, brand image and brand container by id in the source view and assigns them to the holder's
 * fields. unbind sets those fields back to null.
 */
package com.solverel.ui.classify.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class CategoryBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryBrandAdapter.ViewHolder target;

  @UiThread
  public CategoryBrandAdapter$ViewHolder_ViewBinding(CategoryBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, so the layout
    // must hold all three.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryBrandAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.ivBrand = null;
    target.llBrand = null;
  }
}
