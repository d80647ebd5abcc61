/*
 * Connects the eight @BindView fields of HeadLineModel to views in its inflated layout and clears
 * them again on unbind. ButterKnife.bind in HeadLineModel.init creates this binding with the model
 * as both target and source, since View.inflate with a root returns that root.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.UPMarqueeView;

public class HeadLineModel_ViewBinding implements Unbinder {
  private HeadLineModel target;

  @UiThread
  public HeadLineModel_ViewBinding(HeadLineModel target) {
    // Searches the target itself, which suits a custom view whose layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public HeadLineModel_ViewBinding(HeadLineModel target, View source) {
    // findRequiredViewAsType throws IllegalStateException when an ID is missing or the view has
    // another class, so the layout must contain all eight IDs with these types.
    this.target = target;

    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.upMarqueeView, "field 'upMarqueeView'", UPMarqueeView.class);
    target.tt_news = Utils.findRequiredViewAsType(source, R.id.tt_news, "field 'tt_news'", ImageView.class);
    target.head_lin_image = Utils.findRequiredViewAsType(source, R.id.head_lin_image, "field 'head_lin_image'", ImageView.class);
    target.text_head_lines_view = Utils.findRequiredViewAsType(source, R.id.text_head_lines_view, "field 'text_head_lines_view'", TextView.class);
    target.lin_message_2 = Utils.findRequiredViewAsType(source, R.id.lin_message_2, "field 'lin_message_2'", LinearLayout.class);
    target.rl_have_data = Utils.findRequiredViewAsType(source, R.id.rl_have_data, "field 'rl_have_data'", LinearLayout.class);
    target.tt_message = Utils.findRequiredViewAsType(source, R.id.tt_message, "field 'tt_message'", LinearLayout.class);
    target.lin_head_lins = Utils.findRequiredViewAsType(source, R.id.lin_head_lins, "field 'lin_head_lins'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadLineModel target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upMarqueeView = null;
    target.tt_news = null;
    target.head_lin_image = null;
    target.text_head_lines_view = null;
    target.lin_message_2 = null;
    target.rl_have_data = null;
    target.tt_message = null;
    target.lin_head_lins = null;
  }
}
