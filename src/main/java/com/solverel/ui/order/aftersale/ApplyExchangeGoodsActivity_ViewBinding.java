/*
 * Finds each of the activity's twelve bound views by id under a root view and stores it in the
 * matching field, then sets all twelve back to null on unbind. ButterKnife.bind in onCreate
 * returns this object, which the activity keeps as its Unbinder and calls in onDestroy.
 */
package com.solverel.ui.order.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.EditTextWithDel;
import com.solverel.common.views.money.MoneyEditText;

public class ApplyExchangeGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private ApplyExchangeGoodsActivity target;

  @UiThread
  public ApplyExchangeGoodsActivity_ViewBinding(ApplyExchangeGoodsActivity target) {
    // With no root given, the activity window's decor view is searched, so every id must be found
    // inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyExchangeGoodsActivity_ViewBinding(ApplyExchangeGoodsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerView'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.ll_refund_account = Utils.findRequiredViewAsType(source, R.id.ll_refund_account, "field 'll_refund_account'", LinearLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", EditTextWithDel.class);
    target.editTextFee = Utils.findRequiredViewAsType(source, R.id.edit_text_fee, "field 'editTextFee'", MoneyEditText.class);
    target.btnShopItems = Utils.findRequiredViewAsType(source, R.id.btn_shop_items, "field 'btnShopItems'", TextView.class);
    target.tvPriceTranslate = Utils.findRequiredViewAsType(source, R.id.tv_price_translate, "field 'tvPriceTranslate'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyExchangeGoodsActivity target = this.target;
    // A second unbind finds target null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partly cleared binding
    // counts as unbound.
    this.target = null;

    target.topBack = null;
    target.recyclerview = null;
    target.photoRecyclerView = null;
    target.tvCommit = null;
    target.llRefund = null;
    target.ll_refund_account = null;
    target.tvRefundReason = null;
    target.editTextFee = null;
    target.btnShopItems = null;
    target.tvPriceTranslate = null;
    target.tvApplyReason = null;
    target.spinner = null;
  }
}
