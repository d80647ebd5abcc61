/*
 * Wires the single image view of a horizontal-strip item holder to its layout view and clears it
 * again. The constructor finds the view by id and casts it to AppCompatImageView, and unbind nulls
 * that field. Unbinding works only once: a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class WeekendProductsModel$SubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekendProductsModel.SubAdapter.ViewHolder target;

  @UiThread
  public WeekendProductsModel$SubAdapter$ViewHolder_ViewBinding(WeekendProductsModel.SubAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sub_list_image = Utils.findRequiredViewAsType(source, R.id.sub_list_image, "field 'sub_list_image'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekendProductsModel.SubAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_list_image = null;
  }
}
