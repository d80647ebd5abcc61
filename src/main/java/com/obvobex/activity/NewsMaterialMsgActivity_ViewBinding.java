/*
 * Binds and releases the single swipeRecyclerView field of NewsMaterialMsgActivity. The
 * constructor finds it by id under the given root view, and unbind nulls it along with the stored
 * target.
 */
package com.obvobex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class NewsMaterialMsgActivity_ViewBinding implements Unbinder {
  private NewsMaterialMsgActivity target;

  @UiThread
  public NewsMaterialMsgActivity_ViewBinding(NewsMaterialMsgActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsMaterialMsgActivity_ViewBinding(NewsMaterialMsgActivity target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMaterialMsgActivity target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
