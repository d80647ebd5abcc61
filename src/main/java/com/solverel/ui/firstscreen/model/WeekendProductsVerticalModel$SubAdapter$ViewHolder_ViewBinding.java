/*
 * Binds the image view and the separator view of a vertical-list row holder by id, casting the
 * image to AppCompatImageView. unbind clears both fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class WeekendProductsVerticalModel$SubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekendProductsVerticalModel.SubAdapter.ViewHolder target;

  @UiThread
  public WeekendProductsVerticalModel$SubAdapter$ViewHolder_ViewBinding(
      WeekendProductsVerticalModel.SubAdapter.ViewHolder target, View source) {
    this.target = target;

    target.line_image_home = Utils.findRequiredViewAsType(source, R.id.line_image_home, "field 'line_image_home'", AppCompatImageView.class);
    // Looked up without a cast, since the field is declared as a plain View.
    target.Lin_view = Utils.findRequiredView(source, R.id.Lin_view, "field 'Lin_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekendProductsVerticalModel.SubAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_image_home = null;
    target.Lin_view = null;
  }
}
