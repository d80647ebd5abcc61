/*
 * Binds the view with id swipe_recycler_view into TTNewsSystemActivity's swipeRecyclerView field,
 * looking it up under the window's decor view when only the activity is given. unbind sets the
 * field back to null and clears target, so a second unbind throws IllegalStateException.
 */
package com.solverel.ui.homepage.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class TTNewsSystemActivity_ViewBinding implements Unbinder {
  private TTNewsSystemActivity target;

  @UiThread
  public TTNewsSystemActivity_ViewBinding(TTNewsSystemActivity target) {
    // The decor view must already hold the inflated layout, so this constructor only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTNewsSystemActivity_ViewBinding(TTNewsSystemActivity target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTNewsSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
