/*
 * Looks up each of the 13 @BindView views of CashWithDrawActivity by id in a root view and stores
 * them in its fields. unbind releases the activity and sets every bound field back to null. The
 * constructor must run after the activity's layout is set, since the views are found in it.
 */
package com.solverel.ui.mine.balance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.money.MoneyEditText;

/**
 * Holds the activity until unbind, which both marks the binding as cleared and drops the
 * reference.
 */
public class CashWithDrawActivity_ViewBinding implements Unbinder {
  private CashWithDrawActivity target;

  @UiThread
  public CashWithDrawActivity_ViewBinding(CashWithDrawActivity target) {
    // Uses the window's decor view as the root, so every id in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithDrawActivity_ViewBinding(CashWithDrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.topRelRight = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'topRelRight'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.withdrawTotal = Utils.findRequiredViewAsType(source, R.id.withdraw_total, "field 'withdrawTotal'", TextView.class);
    target.tixianIconRight = Utils.findRequiredViewAsType(source, R.id.tixian_icon_right, "field 'tixianIconRight'", ImageView.class);
    target.tixianZhanghao = Utils.findRequiredViewAsType(source, R.id.tixian_zhanghao, "field 'tixianZhanghao'", TextView.class);
    target.llTixianZhanghao = Utils.findRequiredViewAsType(source, R.id.ll_tixian_zhanghao, "field 'llTixianZhanghao'", RelativeLayout.class);
    target.withDrawButton = Utils.findRequiredViewAsType(source, R.id.with_draw_button, "field 'withDrawButton'", Button.class);
    target.withDrawAll = Utils.findRequiredViewAsType(source, R.id.with_draw_all, "field 'withDrawAll'", TextView.class);
    target.inputWithDrawNum = Utils.findRequiredViewAsType(source, R.id.input_with_draw_num, "field 'inputWithDrawNum'", MoneyEditText.class);
    target.tvGoSetting = Utils.findRequiredViewAsType(source, R.id.tv_go_setting, "field 'tvGoSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithDrawActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled; the local copy keeps the target
    // reachable for the lines below.
    this.target = null;

    target.topTitle = null;
    target.topRight = null;
    target.topRelRight = null;
    target.imageView = null;
    target.topBack = null;
    target.withdrawTotal = null;
    target.tixianIconRight = null;
    target.tixianZhanghao = null;
    target.llTixianZhanghao = null;
    target.withDrawButton = null;
    target.withDrawAll = null;
    target.inputWithDrawNum = null;
    target.tvGoSetting = null;
  }
}
