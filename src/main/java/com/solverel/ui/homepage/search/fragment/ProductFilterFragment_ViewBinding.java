/*
 * Connects the views of ProductFilterFragment's inflated layout to its fields: the constructor
 * looks up each view by id and assigns it, and unbind sets the same fields back to null.
 * ProductFilterFragment gets this binding through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.solverel.ui.homepage.search.fragment;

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

public class ProductFilterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, which marks the binding as
   * spent.
   */
  private ProductFilterFragment target;

  @UiThread
  public ProductFilterFragment_ViewBinding(ProductFilterFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view has the wrong type, so a layout that drops an id fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    target.rlTyre = Utils.findRequiredViewAsType(source, R.id.rl_tyre, "field 'rlTyre'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.deliver_header = Utils.findRequiredViewAsType(source, R.id.deliver_header, "field 'deliver_header'", DeliveryHeader.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // view_seperator is bound as a plain View, so no type check is made.
    target.view_seperator = Utils.findRequiredView(source, R.id.view_seperator, "field 'view_seperator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFilterFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment instance lives on.
    target.recyclerView = null;
    target.tvReset = null;
    target.tvFilter = null;
    target.statusView = null;
    target.rlTyre = null;
    target.refreshLayout = null;
    target.deliver_header = null;
    target.llBrand = null;
    target.llTitle = null;
    target.view_seperator = null;
  }
}
