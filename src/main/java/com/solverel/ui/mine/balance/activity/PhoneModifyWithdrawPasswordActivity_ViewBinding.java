package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

/**
 * Connects PhoneModifyWithdrawPasswordActivity to its layout: unbind clears the ten annotated
 * fields that the constructor fills by id lookup under a root view, among them a LinearLayout and
 * two ImageViews. ButterKnife.bind(this) in the activity's onCreate leads here.
 */
public class PhoneModifyWithdrawPasswordActivity_ViewBinding implements Unbinder {
  private PhoneModifyWithdrawPasswordActivity target;

  @UiThread
  public PhoneModifyWithdrawPasswordActivity_ViewBinding(
      PhoneModifyWithdrawPasswordActivity target) {
    // Passing only the activity makes the window's decor view the root, so lookups reach the whole
    // layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneModifyWithdrawPasswordActivity_ViewBinding(PhoneModifyWithdrawPasswordActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the stated class; a missing view makes
    // it throw with the quoted field name, so every listed id must exist in the layout.
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.btnYzm = Utils.findRequiredViewAsType(source, R.id.btn_yzm, "field 'btnYzm'", Button.class);
    target.etLoginPhonePwd = Utils.findRequiredViewAsType(source, R.id.et_login_phone_pwd, "field 'etLoginPhonePwd'", EditText.class);
    target.loginLinPhone = Utils.findRequiredViewAsType(source, R.id.login_lin_phone, "field 'loginLinPhone'", LinearLayout.class);
    target.ivPwdOne = Utils.findRequiredViewAsType(source, R.id.iv_pwd_one, "field 'ivPwdOne'", ImageView.class);
    target.etPwdOne = Utils.findRequiredViewAsType(source, R.id.et_pwd_one, "field 'etPwdOne'", EditText.class);
    target.ivPwdTwo = Utils.findRequiredViewAsType(source, R.id.iv_pwd_two, "field 'ivPwdTwo'", ImageView.class);
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", EditText.class);
    target.btUpdatePassword = Utils.findRequiredViewAsType(source, R.id.bt_update_password, "field 'btUpdatePassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneModifyWithdrawPasswordActivity target = this.target;
    // A second unbind throws rather than clearing nothing, since the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding stops referring to the activity before its fields are cleared.
    this.target = null;

    // All ten view fields become null, so the activity must not use them after unbinding.
    target.topBack = null;
    target.topTitle = null;
    target.btnYzm = null;
    target.etLoginPhonePwd = null;
    target.loginLinPhone = null;
    target.ivPwdOne = null;
    target.etPwdOne = null;
    target.ivPwdTwo = null;
    target.etPwdTwo = null;
    target.btUpdatePassword = null;
  }
}
