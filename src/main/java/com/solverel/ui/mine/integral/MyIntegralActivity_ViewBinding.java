/*
 * Binds the twelve views of the points screen to the activity's fields, and nulls them again on
 * unbind. Each view is found by id beneath a source view, and a missing id or wrong type fails the
 * binding. unbind clears the target reference first, so it can succeed only once per binding.
 */
package com.solverel.ui.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solverel.R;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that message.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.swipeRefreshStatusView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_status_view, "field 'swipeRefreshStatusView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    target.tvIntegralDes = Utils.findRequiredViewAsType(source, R.id.tv_integral_des, "field 'tvIntegralDes'", TextView.class);
    target.tvMyIntegralDes = Utils.findRequiredViewAsType(source, R.id.tv_my_integral_des, "field 'tvMyIntegralDes'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    target.tvInitIntegral = Utils.findRequiredViewAsType(source, R.id.tv_init_integral, "field 'tvInitIntegral'", TextView.class);
    target.tvIntegralTotalDes = Utils.findRequiredViewAsType(source, R.id.tv_integral_total_des, "field 'tvIntegralTotalDes'", TextView.class);
    // The declared view classes, such as SmartRefreshLayout and DeliveryHeader, must match the
    // layout exactly, since the lookup casts to them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.deliver_header = Utils.findRequiredViewAsType(source, R.id.deliver_header, "field 'deliver_header'", DeliveryHeader.class);
    target.ll_no_null = Utils.findRequiredViewAsType(source, R.id.ll_no_null, "field 'll_no_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.swipeRefreshStatusView = null;
    target.statusView = null;
    target.tvIntegralDes = null;
    target.tvMyIntegralDes = null;
    target.tvMyIntegral = null;
    target.tvInitIntegral = null;
    target.tvIntegralTotalDes = null;
    target.refreshLayout = null;
    target.deliver_header = null;
    target.ll_no_null = null;
  }
}
