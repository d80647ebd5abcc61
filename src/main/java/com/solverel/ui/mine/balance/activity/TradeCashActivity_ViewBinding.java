/*
 * Binds the annotated view fields of TradeCashActivity. The constructors look up each required
 * view by id under the given root, which defaults to the window's decor view, and assign it to the
 * matching package-private field. The quoted field name is used in the error if a view is missing
 * or has the wrong type. unbind sets those fields to null and clears the target, so a second call
 * throws.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solverel.R;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;

public class TradeCashActivity_ViewBinding implements Unbinder {
  private TradeCashActivity target;

  @UiThread
  public TradeCashActivity_ViewBinding(TradeCashActivity target) {
    // Using the decor view as the root means any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCashActivity_ViewBinding(TradeCashActivity target, View source) {
    // The target is kept so that unbind can reach the same fields later.
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.tradeCashRecyclerView = Utils.findRequiredViewAsType(source, R.id.trade_cash_recyclerView, "field 'tradeCashRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
    target.deliver_header = Utils.findRequiredViewAsType(source, R.id.deliver_header, "field 'deliver_header'", DeliveryHeader.class);
    target.tvResubmit = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    target.llCheckoutNotRight = Utils.findRequiredViewAsType(source, R.id.ll_checkout_not_right, "field 'llCheckoutNotRight'", LinearLayout.class);
    target.tvDisableMoney = Utils.findRequiredViewAsType(source, R.id.tv_disable_money, "field 'tvDisableMoney'", TextView.class);
    target.llNoCash = Utils.findRequiredViewAsType(source, R.id.ll_no_cash, "field 'llNoCash'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCashActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.topRight = null;
    target.imageView = null;
    target.topBack = null;
    target.tradeCashRecyclerView = null;
    target.refreshLayout = null;
    target.statusView = null;
    target.deliver_header = null;
    target.tvResubmit = null;
    target.llCheckoutNotRight = null;
    target.tvDisableMoney = null;
    target.llNoCash = null;
  }
}
