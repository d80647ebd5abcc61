/*
 * Binds the view with id swipe_recycler_view into NewsSystemActivity's swipeRecyclerView field and
 * sets that field back to null in unbind. unbind can run only once: it clears target first, so a
 * second call throws IllegalStateException.
 */
package com.solverel.ui.homepage.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class NewsSystemActivity_ViewBinding implements Unbinder {
  private NewsSystemActivity target;

  @UiThread
  public NewsSystemActivity_ViewBinding(NewsSystemActivity target) {
    // The search starts at the window's decor view, so setContentView must already have run;
    // otherwise the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSystemActivity_ViewBinding(NewsSystemActivity target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
