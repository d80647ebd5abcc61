/*
 * Assigns LookCommentActivity's back-button and list fields from its layout and sets them back to
 * null on unbind. It is the Unbinder that the activity keeps from ButterKnife.bind and calls in
 * onDestroy.
 */
package com.solverel.ui.order.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;

public class LookCommentActivity_ViewBinding implements Unbinder {
  private LookCommentActivity target;

  @UiThread
  public LookCommentActivity_ViewBinding(LookCommentActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookCommentActivity_ViewBinding(LookCommentActivity target, View source) {
    this.target = target;

    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookCommentActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.swipeRecyclerView = null;
  }
}
