/*
 * Binds and releases the one ButterKnife-injected view of ShopRecommendFragment: the constructor
 * looks up the rank pager by id and assigns it to the fragment's field, and unbind clears it.
 */
package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.ui.productdetail.viewpager.DotViewPagerRecom;

public class ShopRecommendFragment_ViewBinding implements Unbinder {
  private ShopRecommendFragment target;

  @UiThread
  public ShopRecommendFragment_ViewBinding(ShopRecommendFragment target, View source) {
    this.target = target;

    target.hintViewPagerRank = Utils.findRequiredViewAsType(source, R.id.hintViewPager_rank, "field 'hintViewPagerRank'", DotViewPagerRecom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecommendFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintViewPagerRank = null;
  }
}
