/*
 * Binds the activity's back bar, two tab labels and two underline views to its fields, and nulls
 * them on unbind. A second unbind throws.
 */
package com.solverel.ui.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MyCollectActivityV2_ViewBinding implements Unbinder {
  private MyCollectActivityV2 target;

  @UiThread
  public MyCollectActivityV2_ViewBinding(MyCollectActivityV2 target) {
    // The one-argument form searches the window's decor view, so ids anywhere in the activity's
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivityV2_ViewBinding(MyCollectActivityV2 target, View source) {
    this.target = target;

    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // The underline fields are declared as plain View, so these lookups need no cast and fail only
    // when the id is absent.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvGood = null;
    target.tvShop = null;
    target.line1 = null;
    target.line2 = null;
  }
}
