/*
 * Binds the title text view of a sub-category name item into the holder's tvTitle field by id, and
 * nulls it again on unbind.
 */
package com.solverel.ui.classify.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SubCategoryNameItemModel$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryNameItemModel.ViewHolder target;

  @UiThread
  public SubCategoryNameItemModel$ViewHolder_ViewBinding(SubCategoryNameItemModel.ViewHolder target,
      View source) {
    this.target = target;

    // The view under tv_title must be an AppCompatTextView, or the lookup fails naming tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryNameItemModel.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
