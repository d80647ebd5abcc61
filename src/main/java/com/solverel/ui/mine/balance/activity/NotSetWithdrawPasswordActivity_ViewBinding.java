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

/**
 * Connects NotSetWithdrawPasswordActivity to its layout by filling its seven annotated view fields
 * through id lookups under a root view, and clears them again on unbind; ButterKnife.bind(this) in
 * the activity's onCreate leads here.
 */
public class NotSetWithdrawPasswordActivity_ViewBinding implements Unbinder {
  private NotSetWithdrawPasswordActivity target;

  @UiThread
  public NotSetWithdrawPasswordActivity_ViewBinding(NotSetWithdrawPasswordActivity target) {
    // With only the activity given, the window's decor view is the root, so the lookups cover
    // everything set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotSetWithdrawPasswordActivity_ViewBinding(NotSetWithdrawPasswordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class, throwing
    // an exception that names the quoted field if the view is missing, so the layout must contain
    // every one of these ids.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.etPwdOne = Utils.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'etPwdOne'", EditText.class);
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", EditText.class);
    target.etLoginPhonePwd = Utils.findRequiredViewAsType(source, R.id.et_login_phone_pwd, "field 'etLoginPhonePwd'", EditText.class);
    target.btnYzm = Utils.findRequiredViewAsType(source, R.id.btn_yzm, "field 'btnYzm'", Button.class);
    target.btSetWithdrawPassword = Utils.findRequiredViewAsType(source, R.id.bt_set_withdraw_password, "field 'btSetWithdrawPassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotSetWithdrawPasswordActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these views; all seven fields are null.
    target.topBack = null;
    target.topTitle = null;
    target.etPwdOne = null;
    target.etPwdTwo = null;
    target.etLoginPhonePwd = null;
    target.btnYzm = null;
    target.btSetWithdrawPassword = null;
  }
}
