/*
 * Fills the twelve view fields of LogisticDeliverFragment from its inflated layout and clears them
 * again. ButterKnife.bind in the fragment's onCreateView creates this object and returns it as the
 * fragment's Unbinder. The fragment's onDestroyView then calls unbind on it.
 */
package com.solverel.ui.order.logistic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class LogisticDeliverFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, so a second unbind
   * throws IllegalStateException instead of clearing the fields twice.
   */
  private LogisticDeliverFragment target;

  @UiThread
  public LogisticDeliverFragment_ViewBinding(LogisticDeliverFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of a different class, makes ButterKnife
    // throw, so fragment_logistic_deliver must contain all twelve ids. The string names the field
    // in that error message.
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.textTimer = Utils.findRequiredViewAsType(source, R.id.text_timer, "field 'textTimer'", TextView.class);
    target.logisticsId = Utils.findRequiredViewAsType(source, R.id.logistics_id, "field 'logisticsId'", TextView.class);
    target.logisticsName = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'logisticsName'", TextView.class);
    target.logisticsTimer = Utils.findRequiredViewAsType(source, R.id.logistics_timer, "field 'logisticsTimer'", TextView.class);
    target.linLogistics = Utils.findRequiredViewAsType(source, R.id.lin_logistics, "field 'linLogistics'", LinearLayout.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.llBuluMessage = Utils.findRequiredViewAsType(source, R.id.ll_bulu_message, "field 'llBuluMessage'", LinearLayout.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.ic_header_name, "field 'tvHeaderName'", TextView.class);
    target.btBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'btBottomLayout'", Button.class);
    target.tvMessageBulu = Utils.findRequiredViewAsType(source, R.id.tv_message_bulu, "field 'tvMessageBulu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticDeliverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy. The
    // fragment object itself can outlive its view, for example on the back stack.
    target.textId = null;
    target.textTimer = null;
    target.logisticsId = null;
    target.logisticsName = null;
    target.logisticsTimer = null;
    target.linLogistics = null;
    target.recyItem = null;
    target.tvGoodsNum = null;
    target.llBuluMessage = null;
    target.tvHeaderName = null;
    target.btBottomLayout = null;
    target.tvMessageBulu = null;
  }
}
