/*
 * Attaches the outer order card holder to its inflated layout. The constructor resolves seventeen
 * views by id and stores each one into the holder: the nested sub-order list, the header spacer,
 * the count and price labels, eleven action buttons and two container layouts. unbind releases
 * them. The card adapter reads these fields on every bind, so all of them must be present in the
 * card layout. The binding keeps its holder only until unbind, which can run once.
 */
package com.solverel.ui.order.myorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class BaseOrderAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private BaseOrderAdapter.MainViewHolder target;

  @UiThread
  public BaseOrderAdapter$MainViewHolder_ViewBinding(BaseOrderAdapter.MainViewHolder target, View source) {
    this.target = target;

    // The nested list must be a RecyclerView even though its id names a swipe layout; the lookup
    // throws if a view of another class sits at that id.
    target.swipeRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_layout, "field 'swipeRecyclerLayout'", RecyclerView.class);
    // findRequiredView checks only that the id exists, not its class, because the field is a plain
    // View.
    target.view_parent_head = Utils.findRequiredView(source, R.id.view_parent_head, "field 'view_parent_head'");
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'tvGoodCount'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.btnOrderUrgent = Utils.findRequiredViewAsType(source, R.id.btnOrderUrgent, "field 'btnOrderUrgent'", TextView.class);
    // Snake-case ids map to camel-case fields here, so when renaming, the id argument is what
    // decides which view is bound.
    target.btTxJiedan = Utils.findRequiredViewAsType(source, R.id.bt_tx_jiedan, "field 'btTxJiedan'", TextView.class);
    target.btnBuyAgain = Utils.findRequiredViewAsType(source, R.id.btnBuyAgain, "field 'btnBuyAgain'", TextView.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btnEvaluate, "field 'btnEvaluate'", TextView.class);
    target.btnLookComments = Utils.findRequiredViewAsType(source, R.id.btnLookComments, "field 'btnLookComments'", TextView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", TextView.class);
    target.btClose = Utils.findRequiredViewAsType(source, R.id.bt_close, "field 'btClose'", TextView.class);
    target.btDaifukuan = Utils.findRequiredViewAsType(source, R.id.bt_daifukuan, "field 'btDaifukuan'", TextView.class);
    target.btTxFahuo = Utils.findRequiredViewAsType(source, R.id.bt_tx_fahuo, "field 'btTxFahuo'", TextView.class);
    target.btCheckTransport = Utils.findRequiredViewAsType(source, R.id.bt_check_transport, "field 'btCheckTransport'", TextView.class);
    target.btOkShouhuo = Utils.findRequiredViewAsType(source, R.id.bt_ok_shouhuo, "field 'btOkShouhuo'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.llFunctionChildItem = Utils.findRequiredViewAsType(source, R.id.ll_function_child_item, "field 'llFunctionChildItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderAdapter.MainViewHolder target = this.target;
    // Throws on a second call; this.target is cleared first so that any later call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the adapter must not touch the holder's views, because every field
    // is null.
    target.swipeRecyclerLayout = null;
    target.view_parent_head = null;
    target.tvGoodCount = null;
    target.tvGoodPrice = null;
    target.btnOrderUrgent = null;
    target.btTxJiedan = null;
    target.btnBuyAgain = null;
    target.btnEvaluate = null;
    target.btnLookComments = null;
    target.btDelete = null;
    target.btClose = null;
    target.btDaifukuan = null;
    target.btTxFahuo = null;
    target.btCheckTransport = null;
    target.btOkShouhuo = null;
    target.llOrderInfo = null;
    target.llFunctionChildItem = null;
  }
}
