/*
 * Assigns the 26 view fields of MyOrderActivity from its layout in one constructor and sets each
 * of them back to null in unbind. The activity keeps this object as the Unbinder returned by
 * ButterKnife.bind and calls unbind in onDestroy; after that, any read of a bound field in the
 * activity sees null.
 */
package com.solverel.ui.order.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.NoPreloadNoScrollViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as already cleared.
   */
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Defaults the lookup root to the window's decor view, which holds the content view only after
    // setContentView. MyOrderActivity calls ButterKnife.bind right after setContentView in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Every lookup is required: if an id is missing from the layout or the view is not of the
    // expected class, ButterKnife throws IllegalStateException naming the field from the given
    // string. A layout change that drops or retypes one of these views therefore fails at bind
    // time rather than later.
    target.topRightImage = Utils.findRequiredViewAsType(source, R.id.top_right_image, "field 'topRightImage'", AppCompatImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.llAllOrder = Utils.findRequiredViewAsType(source, R.id.ll_all_order, "field 'llAllOrder'", LinearLayout.class);
    target.tvWaitAcceptOrder = Utils.findRequiredViewAsType(source, R.id.tv_wait_accept_order, "field 'tvWaitAcceptOrder'", TextView.class);
    target.ivWaitAccept = Utils.findRequiredViewAsType(source, R.id.iv_wait_accept, "field 'ivWaitAccept'", ImageView.class);
    target.llWaitAcceptOrder = Utils.findRequiredViewAsType(source, R.id.ll_wait_accept_order, "field 'llWaitAcceptOrder'", LinearLayout.class);
    target.tvWaitMoney = Utils.findRequiredViewAsType(source, R.id.tv_wait_money, "field 'tvWaitMoney'", TextView.class);
    target.ivWaitMoney = Utils.findRequiredViewAsType(source, R.id.iv_wait_money, "field 'ivWaitMoney'", ImageView.class);
    target.llWaitMoney = Utils.findRequiredViewAsType(source, R.id.ll_wait_money, "field 'llWaitMoney'", LinearLayout.class);
    target.tvWaitSend = Utils.findRequiredViewAsType(source, R.id.tv_wait_send, "field 'tvWaitSend'", TextView.class);
    target.ivWaitSend = Utils.findRequiredViewAsType(source, R.id.iv_wait_send, "field 'ivWaitSend'", ImageView.class);
    target.llWaitSend = Utils.findRequiredViewAsType(source, R.id.ll_wait_send, "field 'llWaitSend'", LinearLayout.class);
    target.tvWaitReceive = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive, "field 'tvWaitReceive'", TextView.class);
    // Each lookup is independent, so the order here carries no meaning; the interleaved receive
    // and evaluate entries follow the activity's field declarations.
    target.tvWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'", TextView.class);
    target.ivWaitReceive = Utils.findRequiredViewAsType(source, R.id.iv_wait_receive, "field 'ivWaitReceive'", ImageView.class);
    target.ivWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_wait_evaluate, "field 'ivWaitEvaluate'", ImageView.class);
    target.llWaitReceive = Utils.findRequiredViewAsType(source, R.id.ll_wait_receive, "field 'llWaitReceive'", LinearLayout.class);
    target.llWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'", LinearLayout.class);
    target.allOrderImage = Utils.findRequiredViewAsType(source, R.id.all_order_image, "field 'allOrderImage'", ImageView.class);
    target.waitAcceptImage = Utils.findRequiredViewAsType(source, R.id.wait_accept_image, "field 'waitAcceptImage'", ImageView.class);
    target.waitMoneyImage = Utils.findRequiredViewAsType(source, R.id.wait_money_image, "field 'waitMoneyImage'", ImageView.class);
    target.waitSendImage = Utils.findRequiredViewAsType(source, R.id.wait_send_image, "field 'waitSendImage'", ImageView.class);
    target.waitReceiveImage = Utils.findRequiredViewAsType(source, R.id.wait_receive_image, "field 'waitReceiveImage'", ImageView.class);
    target.waitEvaluateImage = Utils.findRequiredViewAsType(source, R.id.wait_evaluate_image, "field 'waitEvaluateImage'", ImageView.class);
    // The pager is cast to NoPreloadNoScrollViewPager, so the layout must declare that class or a
    // subclass under this id.
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", NoPreloadNoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second call throws instead of nulling the fields again. The activity calls unbind once, in
    // onDestroy, after checking that bind is not null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to its views once it is destroyed. Each of the 26 fields
    // assigned in the constructor has a matching null here, so a new @BindView field in the
    // activity needs an entry in both places.
    target.topRightImage = null;
    target.topBack = null;
    target.tvAllOrder = null;
    target.llAllOrder = null;
    target.tvWaitAcceptOrder = null;
    target.ivWaitAccept = null;
    target.llWaitAcceptOrder = null;
    target.tvWaitMoney = null;
    target.ivWaitMoney = null;
    target.llWaitMoney = null;
    target.tvWaitSend = null;
    target.ivWaitSend = null;
    target.llWaitSend = null;
    target.tvWaitReceive = null;
    target.tvWaitEvaluate = null;
    target.ivWaitReceive = null;
    target.ivWaitEvaluate = null;
    target.llWaitReceive = null;
    target.llWaitEvaluate = null;
    target.allOrderImage = null;
    target.waitAcceptImage = null;
    target.waitMoneyImage = null;
    target.waitSendImage = null;
    target.waitReceiveImage = null;
    target.waitEvaluateImage = null;
    target.orderViewPager = null;
  }
}
