/*
 * Binds PublishEvaluationActivity's annotated view fields to views from its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and findRequiredViewAsType
 * looks up each id and casts it to the field's type. unbind nulls every field and clears target,
 * so a second call throws IllegalStateException.
 */
package com.solverel.ui.order.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.CustomRatingBar;

public class PublishEvaluationActivity_ViewBinding implements Unbinder {
  private PublishEvaluationActivity target;

  @UiThread
  public PublishEvaluationActivity_ViewBinding(PublishEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEvaluationActivity_ViewBinding(PublishEvaluationActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, during onCreate, right after
    // setContentView.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.comment_rating_bar = Utils.findRequiredViewAsType(source, R.id.comment_rating_bar, "field 'comment_rating_bar'", CustomRatingBar.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
    target.tvShopName = null;
    target.topRight = null;
    target.comment_rating_bar = null;
    target.topBack = null;
  }
}
