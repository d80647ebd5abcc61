/*
 * Binds the goods RecyclerView, background image and background layout of a
 * WeekendProductRecyclerView by id, and nulls them on unbind. Each lookup is required and
 * type-checked, so a layout missing one of these ids throws during construction. Unbind works
 * once: the target is dropped first, so a repeat call throws IllegalStateException.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class WeekendProductRecyclerView_ViewBinding implements Unbinder {
  private WeekendProductRecyclerView target;

  @UiThread
  public WeekendProductRecyclerView_ViewBinding(WeekendProductRecyclerView target) {
    this(target, target);
  }

  @UiThread
  public WeekendProductRecyclerView_ViewBinding(WeekendProductRecyclerView target, View source) {
    // Stored before the lookups so that unbind can later reach the owner of these views.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_pro, "field 'recyclerView'", RecyclerView.class);
    target.bgImageWeek = Utils.findRequiredViewAsType(source, R.id.bg_image_week, "field 'bgImageWeek'", ImageView.class);
    target.bgRelWeek = Utils.findRequiredViewAsType(source, R.id.bg_rel_week, "field 'bgRelWeek'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekendProductRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bgImageWeek = null;
    target.bgRelWeek = null;
  }
}
