/*
 * Fills the six view fields of MyOrderSearchResultActivity from views looked up by id under a root
 * view, and sets them back to null on unbind. These are the top bar, the empty-result panel, the
 * status view, the order list, the refresh container and its header. The single-argument
 * constructor takes that root from the activity window's decor view.
 */
package com.solverel.ui.order.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solverel.R;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;

public class MyOrderSearchResultActivity_ViewBinding implements Unbinder {
  private MyOrderSearchResultActivity target;

  @UiThread
  public MyOrderSearchResultActivity_ViewBinding(MyOrderSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderSearchResultActivity_ViewBinding(MyOrderSearchResultActivity target,
      View source) {
    this.target = target;

    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    // The recyclerView field comes from the swipe_recycler_layout id, so field name and layout id
    // differ here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_layout, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.deliver_header = Utils.findRequiredViewAsType(source, R.id.deliver_header, "field 'deliver_header'", DeliveryHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderSearchResultActivity target = this.target;
    // Unbinding twice is an error: target is cleared on the first call, so the second sees null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.llNoOrder = null;
    target.statusView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.deliver_header = null;
  }
}
