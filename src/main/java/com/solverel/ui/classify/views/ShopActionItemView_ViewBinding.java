/*
 * Fills ShopActionItemView's two bound fields from views found by id, and clears them again on
 * unbind. The one-argument constructor uses the view itself as the search root, matching
 * ButterKnife.bind(this) in the view's init.
 */
package com.solverel.ui.classify.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ShopActionItemView_ViewBinding implements Unbinder {
  private ShopActionItemView target;

  @UiThread
  public ShopActionItemView_ViewBinding(ShopActionItemView target) {
    this(target, target);
  }

  @UiThread
  public ShopActionItemView_ViewBinding(ShopActionItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so a layout
    // that loses iv_action fails here.
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.tvActionText = Utils.findRequiredViewAsType(source, R.id.tv_action_text, "field 'tvActionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActionItemView target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction = null;
    target.tvActionText = null;
  }
}
