/*
 * Looks up the two views SubCategoryBrandsActivity needs by id and assigns them to its fields,
 * then nulls them again on unbind. The one-argument constructor searches from the activity
 * window's decor view. A view that is missing, or of the wrong type, makes the required lookup
 * throw.
 */
package com.solverel.ui.classify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.message.MessageMoreView;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;

public class SubCategoryBrandsActivity_ViewBinding implements Unbinder {
  private SubCategoryBrandsActivity target;

  @UiThread
  public SubCategoryBrandsActivity_ViewBinding(SubCategoryBrandsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCategoryBrandsActivity_ViewBinding(SubCategoryBrandsActivity target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MessageMoreView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryBrandsActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
    target.message = null;
  }
}
