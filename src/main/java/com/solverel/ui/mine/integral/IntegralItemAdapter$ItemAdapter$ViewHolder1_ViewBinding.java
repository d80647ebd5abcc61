/*
 * Binds the four views of one points-detail cell to the fields of its holder, and clears them
 * again. The constructor looks each view up by id beneath the given source view and assigns it.
 * unbind nulls the same four fields and drops the holder reference, so each binding can be cleared
 * only once.
 */
package com.solverel.ui.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class IntegralItemAdapter$ItemAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private IntegralItemAdapter.ItemAdapter.ViewHolder1 target;

  @UiThread
  public IntegralItemAdapter$ItemAdapter$ViewHolder1_ViewBinding(
      IntegralItemAdapter.ItemAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvIntegralDes = Utils.findRequiredViewAsType(source, R.id.tv_integral_des, "field 'tvIntegralDes'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.tvIntegralTime = Utils.findRequiredViewAsType(source, R.id.tv_integral_time, "field 'tvIntegralTime'", TextView.class);
    // The divider is kept as a plain View, so any view type in the layout satisfies this lookup.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralItemAdapter.ItemAdapter.ViewHolder1 target = this.target;
    // A second unbind lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegralDes = null;
    target.tvIntegralNum = null;
    target.tvIntegralTime = null;
    target.viewLine = null;
  }
}
