/*
 * Connects MyVipActivity's annotated fields to the views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * root it is given. Each field is looked up by its resource id and, for typed fields, cast to the
 * declared class. unbind nulls the same fields and the stored target, so it works once and throws
 * IllegalStateException if called again.
 */
package com.solverel.ui.mine.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.NoPreloadNoScrollViewPager;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Searches from the whole window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or mistyped view fails at bind time
    // and identifies the field. The fields are package-private, which lets this class in the same
    // package assign them.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    target.llAlready = Utils.findRequiredViewAsType(source, R.id.ll_already, "field 'llAlready'", LinearLayout.class);
    target.tvMyApply = Utils.findRequiredViewAsType(source, R.id.tv_my_apply, "field 'tvMyApply'", TextView.class);
    target.llMyApply = Utils.findRequiredViewAsType(source, R.id.ll_my_apply, "field 'llMyApply'", LinearLayout.class);
    target.tvVipShop = Utils.findRequiredViewAsType(source, R.id.tv_vip_shop, "field 'tvVipShop'", TextView.class);
    target.llVipShop = Utils.findRequiredViewAsType(source, R.id.ll_vip_shop, "field 'llVipShop'", LinearLayout.class);
    // The underline fields are declared as plain View, so they are found without a type cast.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.lineThree = Utils.findRequiredView(source, R.id.line_three, "field 'lineThree'");
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", NoPreloadNoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail at this check instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.tvAlready = null;
    target.llAlready = null;
    target.tvMyApply = null;
    target.llMyApply = null;
    target.tvVipShop = null;
    target.llVipShop = null;
    target.lineOne = null;
    target.lineTwo = null;
    target.lineThree = null;
    target.orderViewPager = null;
  }
}
