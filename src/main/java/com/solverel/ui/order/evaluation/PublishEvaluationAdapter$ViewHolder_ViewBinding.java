/*
 * Binds the views of a PublishEvaluationAdapter.ViewHolder to their fields by resource id, and
 * clears those fields again on unbind.
 */
package com.solverel.ui.order.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.CustomRatingBar;

public class PublishEvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishEvaluationAdapter.ViewHolder target;

  @UiThread
  public PublishEvaluationAdapter$ViewHolder_ViewBinding(PublishEvaluationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws at once, and the quoted field name is used
    // in the error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.goodsStart = Utils.findRequiredViewAsType(source, R.id.goodsStart, "field 'goodsStart'", CustomRatingBar.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'photoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEvaluationAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.imageView = null;
    target.tvGoodsName = null;
    target.goodsStart = null;
    target.editInput = null;
    target.photoRecyclerView = null;
  }
}
