/*
 * Looks up the activity's PullRecyclerViewWithStatusView by id and assigns it to the
 * swipeRecyclerView field, and sets that field to null again on unbind. One constructor searches
 * the window's decor view, and the other searches a given root view.
 */
package com.obvobex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class MyNewsCommentActivity_ViewBinding implements Unbinder {
  private MyNewsCommentActivity target;

  @UiThread
  public MyNewsCommentActivity_ViewBinding(MyNewsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsCommentActivity_ViewBinding(MyNewsCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if no view has this id or the view is of
    // another type.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsCommentActivity target = this.target;
    // Because target is nulled on the first unbind, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
