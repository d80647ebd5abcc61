/*
 * Connects AdditionalMessageActivity's annotated view fields to views in its layout and later
 * clears them. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each id in the given root, casts it to the field's type, and keeps the activity so that
 * unbind can null every field. After unbind the target is gone, so a second call throws.
 */
package com.solverel.ui.order.logistic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class AdditionalMessageActivity_ViewBinding implements Unbinder {
  private AdditionalMessageActivity target;

  @UiThread
  public AdditionalMessageActivity_ViewBinding(AdditionalMessageActivity target) {
    // Uses the decor view so the whole window content is searched; setContentView must already
    // have run for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditionalMessageActivity_ViewBinding(AdditionalMessageActivity target, View source) {
    this.target = target;

    // Each lookup must find the id with the expected type; otherwise the quoted field name labels
    // the failure.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.tvAdditionalName = Utils.findRequiredViewAsType(source, R.id.tv_additional_name, "field 'tvAdditionalName'", TextView.class);
    target.tvAdditionalNumber = Utils.findRequiredViewAsType(source, R.id.tv_additional_number, "field 'tvAdditionalNumber'", TextView.class);
    target.tvAdditionalBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_additional_beizhu, "field 'tvAdditionalBeizhu'", TextView.class);
    target.ivAdditionalImage1 = Utils.findRequiredViewAsType(source, R.id.iv_additional_image1, "field 'ivAdditionalImage1'", ImageView.class);
    target.ivAdditionalImage2 = Utils.findRequiredViewAsType(source, R.id.iv_additional_image2, "field 'ivAdditionalImage2'", ImageView.class);
    target.ivAdditionalImage3 = Utils.findRequiredViewAsType(source, R.id.iv_additional_image3, "field 'ivAdditionalImage3'", ImageView.class);
    target.tvAdditionalComment = Utils.findRequiredViewAsType(source, R.id.tv_additional_comment, "field 'tvAdditionalComment'", TextView.class);
    target.tStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'tStatusView'", TStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalMessageActivity target = this.target;
    // Guards against unbinding twice: the target is cleared on the first call, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.tvAdditionalName = null;
    target.tvAdditionalNumber = null;
    target.tvAdditionalBeizhu = null;
    target.ivAdditionalImage1 = null;
    target.ivAdditionalImage2 = null;
    target.ivAdditionalImage3 = null;
    target.tvAdditionalComment = null;
    target.tStatusView = null;
  }
}
