/*
 * Butterknife binding for ActionMenuItem: it looks up the icon, title and badge views in the
 * source view and assigns them to the item's fields, and unbind clears those fields again.
 */
package com.solverel.common.views.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ActionMenuItem_ViewBinding implements Unbinder {
  private ActionMenuItem target;

  @UiThread
  public ActionMenuItem_ViewBinding(ActionMenuItem target) {
    // The one-argument form searches the item itself for its children, matching
    // ButterKnife.bind(this) in ActionMenuItem.init.
    this(target, target);
  }

  @UiThread
  public ActionMenuItem_ViewBinding(ActionMenuItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", AppCompatImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActionMenuItem target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.ivNotify = null;
  }
}
