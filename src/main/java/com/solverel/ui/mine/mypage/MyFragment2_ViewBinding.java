/*
 * Binds MyFragment2's swipeRecyclerView to the view with id swipe_recycler_viewer, failing at bind
 * time if that view is missing or of another type, and clears the field on unbind.
 */
package com.solverel.ui.mine.mypage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;

public class MyFragment2_ViewBinding implements Unbinder {
  private MyFragment2 target;

  @UiThread
  public MyFragment2_ViewBinding(MyFragment2 target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_viewer, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment2 target = this.target;
    // Nulling target makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
