/*
 * Connects a category row's holder to its name text and brand grid, both found by id in the row
 * layout; each lookup throws if its view is missing or of another type. unbind() clears both
 * fields once and throws on any later call, since the target is set to null first.
 */
package com.solverel.ui.homepage.subject.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.MyGridView;

public class TyreSubjectItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyreSubjectItemAdapter.ViewHolder target;

  @UiThread
  public TyreSubjectItemAdapter$ViewHolder_ViewBinding(TyreSubjectItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreSubjectItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.gridView = null;
  }
}
