/*
 * Assigns the empty view's text field to the view found by id, failing with the field's name if it
 * is missing or not a TextView, and clears it on unbind. The target reference is dropped first, so
 * a second unbind throws.
 */
package com.solverel.ui.classify.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ShopActionEmptyView_ViewBinding implements Unbinder {
  private ShopActionEmptyView target;

  @UiThread
  public ShopActionEmptyView_ViewBinding(ShopActionEmptyView target) {
    this(target, target);
  }

  @UiThread
  public ShopActionEmptyView_ViewBinding(ShopActionEmptyView target, View source) {
    this.target = target;

    target.tvActionText = Utils.findRequiredViewAsType(source, R.id.tv_action_text, "field 'tvActionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActionEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionText = null;
  }
}
