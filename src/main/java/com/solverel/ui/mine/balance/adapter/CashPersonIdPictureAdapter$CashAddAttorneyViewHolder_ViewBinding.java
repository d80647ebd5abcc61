/*
 * Looks up the ID-picture ImageView and the description TextView in an inflated
 * CashPersonIdPictureAdapter row and stores them on its holder. unbind nulls both fields and the
 * holder reference, and a second unbind throws because the reference is already gone.
 */
package com.solverel.ui.mine.balance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class CashPersonIdPictureAdapter$CashAddAttorneyViewHolder_ViewBinding implements Unbinder {
  private CashPersonIdPictureAdapter.CashAddAttorneyViewHolder target;

  @UiThread
  public CashPersonIdPictureAdapter$CashAddAttorneyViewHolder_ViewBinding(CashPersonIdPictureAdapter.CashAddAttorneyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when a required id is missing from
    // the row layout.
    target.ivCashId = Utils.findRequiredViewAsType(source, R.id.iv_crash_id, "field 'ivCashId'", ImageView.class);
    target.tvCashIdDes = Utils.findRequiredViewAsType(source, R.id.tv_cash_id_des, "field 'tvCashIdDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPersonIdPictureAdapter.CashAddAttorneyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCashId = null;
    target.tvCashIdDes = null;
  }
}
