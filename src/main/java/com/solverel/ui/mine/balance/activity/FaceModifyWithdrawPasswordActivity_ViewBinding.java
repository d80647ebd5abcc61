/*
 * Binds the five views of the face-verified password change screen to its fields and clears them
 * on unbind. Construction from the activity alone searches the window's decor view. Every lookup
 * is required, so a missing id or a wrong view type fails during binding. unbind throws if it is
 * called twice.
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

public class FaceModifyWithdrawPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private FaceModifyWithdrawPasswordActivity target;

  @UiThread
  public FaceModifyWithdrawPasswordActivity_ViewBinding(FaceModifyWithdrawPasswordActivity target) {
    // The decor view covers the whole window, so ids set by setContentView are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceModifyWithdrawPasswordActivity_ViewBinding(FaceModifyWithdrawPasswordActivity target,
      View source) {
    this.target = target;

    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.etPwdOne = Utils.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'etPwdOne'", EditText.class);
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", EditText.class);
    target.btUpdatePassword = Utils.findRequiredViewAsType(source, R.id.bt_update_password, "field 'btUpdatePassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceModifyWithdrawPasswordActivity target = this.target;
    // target is cleared before the fields, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.etPwdOne = null;
    target.etPwdTwo = null;
    target.btUpdatePassword = null;
  }
}
