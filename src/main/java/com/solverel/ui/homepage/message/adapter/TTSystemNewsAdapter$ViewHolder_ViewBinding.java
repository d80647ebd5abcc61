/*
 * Looks up six child views of a news row by resource id and stores them in the fields of a
 * TTSystemNewsAdapter.ViewHolder, then clears them in unbind. Unlike the other binding it has no
 * "see all" view. The constructor must run first, and unbind can run only once before it throws
 * IllegalStateException.
 */
package com.solverel.ui.homepage.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TTSystemNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TTSystemNewsAdapter.ViewHolder target;

  @UiThread
  public TTSystemNewsAdapter$ViewHolder_ViewBinding(TTSystemNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent from the inflated row or the view has a
    // different class; the quoted name appears only in that failure.
    target.btnNewsSysTime = Utils.findRequiredViewAsType(source, R.id.btn_newsys_time, "field 'btnNewsSysTime'", TextView.class);
    target.tvNewsSysName = Utils.findRequiredViewAsType(source, R.id.tv_newsys_name, "field 'tvNewsSysName'", TextView.class);
    target.tvNewSysDate = Utils.findRequiredViewAsType(source, R.id.tv_newsys_date, "field 'tvNewSysDate'", TextView.class);
    target.imageNewsSysPic = Utils.findRequiredViewAsType(source, R.id.image_newsys_pic, "field 'imageNewsSysPic'", ImageView.class);
    target.tvNewsSysInfo = Utils.findRequiredViewAsType(source, R.id.tv_newsys_info, "field 'tvNewsSysInfo'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TTSystemNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind hit the null check instead of silently
    // succeeding.
    this.target = null;

    target.btnNewsSysTime = null;
    target.tvNewsSysName = null;
    target.tvNewSysDate = null;
    target.imageNewsSysPic = null;
    target.tvNewsSysInfo = null;
    target.llItem = null;
  }
}
