/*
 * Finds the activity's PullRecyclerViewWithStatusView by its id and stores it in the activity's
 * swipeRecyclerView field, then clears that field on unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any given root view.
 */
package com.obvobex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class MyNewsCollectActivity_ViewBinding implements Unbinder {
  private MyNewsCollectActivity target;

  @UiThread
  public MyNewsCollectActivity_ViewBinding(MyNewsCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsCollectActivity_ViewBinding(MyNewsCollectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has another type.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsCollectActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
