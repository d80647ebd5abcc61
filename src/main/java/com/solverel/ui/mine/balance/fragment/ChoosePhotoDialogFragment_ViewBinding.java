/*
 * Binds ChoosePhotoDialogFragment's camera, gallery and cancel buttons to its fields by id. It
 * fails at once if a view is missing or is not a TextView, and nulls those fields in unbind.
 */
package com.solverel.ui.mine.balance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ChoosePhotoDialogFragment_ViewBinding implements Unbinder {
  private ChoosePhotoDialogFragment target;

  @UiThread
  public ChoosePhotoDialogFragment_ViewBinding(ChoosePhotoDialogFragment target, View source) {
    this.target = target;

    target.btnTackPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'btnTackPhoto'", TextView.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.tv_photograph, "field 'btnChoose'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'btnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePhotoDialogFragment target = this.target;
    // A second unbind throws because the first one cleared target, so each binding is released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTackPhoto = null;
    target.btnChoose = null;
    target.btnCancel = null;
  }
}
