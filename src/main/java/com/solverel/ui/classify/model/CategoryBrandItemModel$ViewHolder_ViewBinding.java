/*
 * Finds the three brand image views and the "more" layout of a brand row by id and assigns them to
 * the holder's fields; unbind nulls them again.
 */
package com.solverel.ui.classify.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class CategoryBrandItemModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which makes a second unbind throw.
   */
  private CategoryBrandItemModel.ViewHolder target;

  @UiThread
  public CategoryBrandItemModel$ViewHolder_ViewBinding(CategoryBrandItemModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist under source with the given type, or the lookup fails naming the field.
    target.ivBrand1 = Utils.findRequiredViewAsType(source, R.id.iv_brand1, "field 'ivBrand1'", ImageView.class);
    target.ivBrand2 = Utils.findRequiredViewAsType(source, R.id.iv_brand2, "field 'ivBrand2'", ImageView.class);
    target.ivBrand3 = Utils.findRequiredViewAsType(source, R.id.iv_brand3, "field 'ivBrand3'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryBrandItemModel.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the holder's references to the row's views.
    target.ivBrand1 = null;
    target.ivBrand2 = null;
    target.ivBrand3 = null;
    target.llMore = null;
  }
}
