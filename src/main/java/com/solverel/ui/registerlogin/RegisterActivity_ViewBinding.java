/*
 * Assigns two TextViews of RegisterActivity by id to its fields and clears them on unbind, through
 * ButterKnife's Unbinder.
 */
package com.solverel.ui.registerlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // TextView.
    target.btn_login_price_user = Utils.findRequiredViewAsType(source, R.id.btn_login_price_user, "field 'btn_login_price_user'", TextView.class);
    target.btn_login_price = Utils.findRequiredViewAsType(source, R.id.btn_login_price, "field 'btn_login_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login_price_user = null;
    target.btn_login_price = null;
  }
}
