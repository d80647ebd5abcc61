/*
 * Binds the date label and grid of one group row to its holder's fields, and nulls them on unbind.
 * Both ids must exist beneath the source view. unbind throws once the holder reference has already
 * been cleared.
 */
package com.solverel.ui.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.MyGridView;

public class IntegralItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralItemAdapter.ViewHolder target;

  @UiThread
  public IntegralItemAdapter$ViewHolder_ViewBinding(IntegralItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is cast to MyGridView, so the row layout must declare that type under this id.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.gridView = null;
  }
}
