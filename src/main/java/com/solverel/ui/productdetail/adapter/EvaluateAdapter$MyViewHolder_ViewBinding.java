/*
 * Connects the views of one evaluation row to the fields of EvaluateAdapter.MyViewHolder. The
 * constructor looks up each id in the row view and assigns it to the matching field, and unbind
 * sets every field back to null. Utils.findRequiredView and findRequiredViewAsType throw when an
 * id is missing or has the wrong view type, and the message names the field. A layout change that
 * drops or retypes one of these ids therefore fails when the holder is created, not later during
 * binding.
 */
package com.solverel.ui.productdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.CircleImageView;

public class EvaluateAdapter$MyViewHolder_ViewBinding implements Unbinder{
  /**
   * The holder being bound; unbind sets this to null to mark the bindings as cleared.
   */
  private EvaluateAdapter.MyViewHolder target;

  @UiThread
  public EvaluateAdapter$MyViewHolder_ViewBinding(EvaluateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // itemViews is looked up as a plain View, so unlike the other fields it gets no type check.
    target.itemViews = Utils.findRequiredView(source, R.id.item_views, "field 'itemViews'");
    target.cirImage = Utils.findRequiredViewAsType(source, R.id.cir_image, "field 'cirImage'", CircleImageView.class);
    target.evaluateHead = Utils.findRequiredViewAsType(source, R.id.evaluate_head, "field 'evaluateHead'", TextView.class);
    target.evaluateTimer = Utils.findRequiredViewAsType(source, R.id.evaluate_timer, "field 'evaluateTimer'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", TextView.class);
    target.itemRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'itemRecyclerview'", RecyclerView.class);
    target.evaluateSku = Utils.findRequiredViewAsType(source, R.id.evaluate_sku, "field 'evaluateSku'", TextView.class);
    target.tvEvaluateBusiness = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_business, "field 'tvEvaluateBusiness'", TextView.class);
    target.linEvaluateBusiness = Utils.findRequiredViewAsType(source, R.id.lin_evaluate_business, "field 'linEvaluateBusiness'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared so the holder no longer refers to the row's views.
    target.itemViews = null;
    target.cirImage = null;
    target.evaluateHead = null;
    target.evaluateTimer = null;
    target.evaluateContent = null;
    target.itemRecyclerview = null;
    target.evaluateSku = null;
    target.tvEvaluateBusiness = null;
    target.linEvaluateBusiness = null;
  }
}
