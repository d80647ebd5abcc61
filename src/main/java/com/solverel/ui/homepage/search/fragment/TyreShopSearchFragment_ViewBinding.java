/*
 * Binds the single status-aware recycler view field of TyreShopSearchFragment from an inflated
 * layout and releases it later. unbind clears the target reference before nulling the field, so a
 * second call throws IllegalStateException.
 */
package com.solverel.ui.homepage.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.SwipeRecyclerViewWithStatusView;

public class TyreShopSearchFragment_ViewBinding implements Unbinder {
  private TyreShopSearchFragment target;

  @UiThread
  public TyreShopSearchFragment_ViewBinding(TyreShopSearchFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreShopSearchFragment target = this.target;
    // Guards against a second unbind after the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
