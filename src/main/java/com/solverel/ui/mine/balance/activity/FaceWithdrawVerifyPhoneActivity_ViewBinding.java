/*
 * Binds the seven views of the SMS verification screen to the activity's fields and releases them
 * on unbind. The one-argument constructor passes the window's decor view as the search root. The
 * two-argument constructor requires each id to exist with the expected type, so layout mismatches
 * fail at binding time. unbind clears target first, so a second call throws.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class FaceWithdrawVerifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; its nullness is the already-cleared marker.
   */
  private FaceWithdrawVerifyPhoneActivity target;

  @UiThread
  public FaceWithdrawVerifyPhoneActivity_ViewBinding(FaceWithdrawVerifyPhoneActivity target) {
    // The decor view includes the content layout, so all ids below resolve from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceWithdrawVerifyPhoneActivity_ViewBinding(FaceWithdrawVerifyPhoneActivity target,
      View source) {
    this.target = target;

    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // This view is bound as a TextView, so code that treats it as an editable field would fail the
    // type check here.
    target.etLoginPhonePhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone_phone, "field 'etLoginPhonePhone'", TextView.class);
    target.btnYzm = Utils.findRequiredViewAsType(source, R.id.btn_yzm, "field 'btnYzm'", Button.class);
    target.etLoginPhonePwd = Utils.findRequiredViewAsType(source, R.id.et_login_phone_pwd, "field 'etLoginPhonePwd'", EditText.class);
    target.loginLinPhone = Utils.findRequiredViewAsType(source, R.id.login_lin_phone, "field 'loginLinPhone'", LinearLayout.class);
    target.btUpdatePassword = Utils.findRequiredViewAsType(source, R.id.bt_update_password, "field 'btUpdatePassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceWithdrawVerifyPhoneActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the activity outlive its views without keeping them.
    target.topBack = null;
    target.topTitle = null;
    target.etLoginPhonePhone = null;
    target.btnYzm = null;
    target.etLoginPhonePwd = null;
    target.loginLinPhone = null;
    target.btUpdatePassword = null;
  }
}
