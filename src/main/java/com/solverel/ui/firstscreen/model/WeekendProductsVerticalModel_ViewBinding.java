package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

/**
 * Binds WeekendProductsVerticalModel's view field (recyclerView) to the views of its layout, and
 * unbind() clears them.
 */
public class WeekendProductsVerticalModel_ViewBinding implements Unbinder {
  private WeekendProductsVerticalModel target;

  @UiThread
  public WeekendProductsVerticalModel_ViewBinding(WeekendProductsVerticalModel target) {
    // The view is its own source because its layout was inflated directly into it.
    this(target, target);
  }

  @UiThread
  public WeekendProductsVerticalModel_ViewBinding(WeekendProductsVerticalModel target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekendProductsVerticalModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
