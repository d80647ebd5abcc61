/*
 * Looks up the recycler view, the background image and the background container of
 * WeekendProductsModel by id and stores them in its fields, each cast to the field's type, and
 * fails if a required view is missing. The one-argument constructor searches the model itself.
 * unbind nulls the three fields and works only once; a second call throws IllegalStateException
 * because the target is already cleared.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.solverel.R;

public class WeekendProductsModel_ViewBinding implements Unbinder {
  private WeekendProductsModel target;

  @UiThread
  public WeekendProductsModel_ViewBinding(WeekendProductsModel target) {
    // The model is both the target and the source view, so its ids are searched inside its own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public WeekendProductsModel_ViewBinding(WeekendProductsModel target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EpoxyRecyclerView.class);
    target.relSubjectImage = Utils.findRequiredViewAsType(source, R.id.rel_subject_image, "field 'relSubjectImage'", ImageView.class);
    target.relSubjectBg = Utils.findRequiredViewAsType(source, R.id.rel_subject_bg, "field 'relSubjectBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekendProductsModel target = this.target;
    // This throw is what makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relSubjectImage = null;
    target.relSubjectBg = null;
  }
}
