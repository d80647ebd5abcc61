/*
 * Wires the order-section holder to its layout. The constructor looks up fourteen required views
 * by id inside the item view and stores each, cast to its widget type, in the holder's fields.
 * Unbind later clears the same fields so the holder no longer references those views. Unbind works
 * once per binding object.
 */
package com.solverel.ui.mine.mypage.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MyOrderModel$OrderTitleHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyOrderModel.OrderTitleHolder target;

  @UiThread
  public MyOrderModel$OrderTitleHolder_ViewBinding(MyOrderModel.OrderTitleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view is not of the requested
    // class. The quoted text names the field in that message.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", FrameLayout.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", LinearLayout.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", LinearLayout.class);
    target.tab5 = Utils.findRequiredViewAsType(source, R.id.tab5, "field 'tab5'", LinearLayout.class);
    target.tab6 = Utils.findRequiredViewAsType(source, R.id.tab6, "field 'tab6'", LinearLayout.class);
    // These are the six count badges that the model's bind writes into. Each lookup is
    // independent, so their order here does not matter.
    target.tvNumWaitOrder = Utils.findRequiredViewAsType(source, R.id.tv_num_wait_order, "field 'tvNumWaitOrder'", TextView.class);
    target.tvNumWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_num_wait_pay, "field 'tvNumWaitPay'", TextView.class);
    target.tvNumWaitDeliverGoods = Utils.findRequiredViewAsType(source, R.id.tv_num_wait_deliver_goods, "field 'tvNumWaitDeliverGoods'", TextView.class);
    target.tvNumWaitReceiverGoods = Utils.findRequiredViewAsType(source, R.id.tv_num_wait_receiver_goods, "field 'tvNumWaitReceiverGoods'", TextView.class);
    target.tvNumWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_num_wait_evaluate, "field 'tvNumWaitEvaluate'", TextView.class);
    target.tvNumApplyRefundAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_num_apply_refund_after_sale, "field 'tvNumApplyRefundAfterSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderModel.OrderTitleHolder target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, all fourteen, so the holder keeps no reference to the
    // old views.
    target.llHeader = null;
    target.llTabs = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.tab6 = null;
    target.tvNumWaitOrder = null;
    target.tvNumWaitPay = null;
    target.tvNumWaitDeliverGoods = null;
    target.tvNumWaitReceiverGoods = null;
    target.tvNumWaitEvaluate = null;
    target.tvNumApplyRefundAfterSale = null;
  }
}
