/*
 * Butter Knife binding for New_OrderActivity. It looks up the single pull-to-refresh list by id
 * and stores it in the activity, and unbind, called from the activity's onDestroy, nulls it.
 */
package com.solverel.ui.homepage.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class New_OrderActivity_ViewBinding implements Unbinder {
  private New_OrderActivity target;

  @UiThread
  public New_OrderActivity_ViewBinding(New_OrderActivity target) {
    // The decor view of the activity's window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public New_OrderActivity_ViewBinding(New_OrderActivity target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    New_OrderActivity target = this.target;
    // Guards against a second unbind, which throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
