/*
 * Binds the fragment's pull-to-refresh list by id when the fragment calls ButterKnife.bind, and
 * clears that field on unbind, which may succeed only once.
 */
package com.solverel.ui.mine.vip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class AlreadyPassFragment_ViewBinding implements Unbinder {
  private AlreadyPassFragment target;

  @UiThread
  public AlreadyPassFragment_ViewBinding(AlreadyPassFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a PullRecyclerViewWithStatusView.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
