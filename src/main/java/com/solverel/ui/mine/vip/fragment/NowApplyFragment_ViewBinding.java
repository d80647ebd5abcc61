/*
 * Finds the swipe_layout view in a fragment's root view and assigns it to
 * NowApplyFragment.swipeRecyclerView, failing if the view is absent or of the wrong type. unbind
 * sets both the target and that field to null.
 */
package com.solverel.ui.mine.vip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class NowApplyFragment_ViewBinding implements Unbinder
{
  private NowApplyFragment target;
  
  @UiThread
  public NowApplyFragment_ViewBinding(NowApplyFragment target, View view)
  {
    this.target = target;
    target.swipeRecyclerView = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    NowApplyFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.swipeRecyclerView = null;
  }
}
