/*
 * Connects CashPasswordFragment's four views to its fields by id when ButterKnife.bind runs in
 * onCreateView, and nulls them again in unbind. Each lookup throws if the id is missing from the
 * layout or the view has another type.
 */
package com.solverel.ui.mine.balance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class CashPasswordFragment_ViewBinding implements Unbinder {
  private CashPasswordFragment target;

  @UiThread
  public CashPasswordFragment_ViewBinding(CashPasswordFragment target, View source) {
    this.target = target;

    target.dialogCashNum = Utils.findRequiredViewAsType(source, R.id.dialog_cash_num, "field 'dialogCashNum'", TextView.class);
    target.cashPasswordEditText = Utils.findRequiredViewAsType(source, R.id.cash_password_edit_text, "field 'cashPasswordEditText'", AppCompatEditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPasswordFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCashNum = null;
    target.cashPasswordEditText = null;
    target.cancel = null;
    target.sure = null;
  }
}
