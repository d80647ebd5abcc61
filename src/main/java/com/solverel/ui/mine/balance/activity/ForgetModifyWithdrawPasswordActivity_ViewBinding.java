/*
 * Binds the four views of the password-reset choice screen to the activity's fields and nulls them
 * on unbind. The one-argument constructor searches from the window's decor view. Each lookup is
 * required and type-checked, and a second unbind throws.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ForgetModifyWithdrawPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private ForgetModifyWithdrawPasswordActivity target;

  @UiThread
  public ForgetModifyWithdrawPasswordActivity_ViewBinding(
      ForgetModifyWithdrawPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetModifyWithdrawPasswordActivity_ViewBinding(
      ForgetModifyWithdrawPasswordActivity target, View source) {
    this.target = target;

    // The field names differ from the layout ids. The quoted names only label the error thrown if
    // a lookup fails.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.rl_whitetop_left, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_whitetop_title, "field 'topTitle'", TextView.class);
    target.llPhoneVerify = Utils.findRequiredViewAsType(source, R.id.ll_phone_verify, "field 'llPhoneVerify'", LinearLayout.class);
    target.llFaceVerify = Utils.findRequiredViewAsType(source, R.id.ll_face_verify, "field 'llFaceVerify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetModifyWithdrawPasswordActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.llPhoneVerify = null;
    target.llFaceVerify = null;
  }
}
