/*
 * Connects the views of RememberModifyWithdrawPasswordActivity to its annotated fields and clears
 * them again. The constructor looks up each view by id in the given root, or in the window's decor
 * view when no root is given, and assigns it to the matching field. unbind sets those fields to
 * null and may run only once.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class RememberModifyWithdrawPasswordActivity_ViewBinding implements Unbinder {
  private RememberModifyWithdrawPasswordActivity target;

  @UiThread
  public RememberModifyWithdrawPasswordActivity_ViewBinding(
      RememberModifyWithdrawPasswordActivity target) {
    // Uses the whole window's decor view as the root, so each id can be found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RememberModifyWithdrawPasswordActivity_ViewBinding(
      RememberModifyWithdrawPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or when the view has a different type;
    // the quoted field name is placed in that error message.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.etPwdOne = Utils.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'etPwdOne'", EditText.class);
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", EditText.class);
    target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", EditText.class);
    target.btUpdatePassword = Utils.findRequiredViewAsType(source, R.id.bt_update_password, "field 'btUpdatePassword'", Button.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RememberModifyWithdrawPasswordActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.etPwdOne = null;
    target.etPwdTwo = null;
    target.etPwdOld = null;
    target.btUpdatePassword = null;
    target.tvForgetPwd = null;
  }
}
