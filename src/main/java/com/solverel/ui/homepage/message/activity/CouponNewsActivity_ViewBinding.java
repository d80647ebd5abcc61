/*
 * Butter Knife binding for CouponNewsActivity. The constructor looks up the three @BindView views
 * by id in the source view and assigns them to the activity's fields, and unbind sets those fields
 * back to null.
 */
package com.solverel.ui.homepage.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class CouponNewsActivity_ViewBinding implements Unbinder {
  private CouponNewsActivity target;

  @UiThread
  public CouponNewsActivity_ViewBinding(CouponNewsActivity target) {
    // With no explicit root, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponNewsActivity_ViewBinding(CouponNewsActivity target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the id is missing or the view has another
    // type.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.recyclerviewCouponNews = Utils.findRequiredViewAsType(source, R.id.recyclerview_coupon_news, "field 'recyclerviewCouponNews'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponNewsActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.recyclerviewCouponNews = null;
  }
}
