/*
 * Looks up seven child views of a system-news row by resource id and stores them in the fields of
 * a SystemNewsAdapter.ViewHolder, then clears those fields again in unbind. The constructor must
 * run before the holder's fields are used. unbind may run only once, because it drops the stored
 * target and a second call finds it null and throws IllegalStateException.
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

public class SystemNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemNewsAdapter.ViewHolder target;

  @UiThread
  public SystemNewsAdapter$ViewHolder_ViewBinding(SystemNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view is not of the given
    // class; the quoted field name is only used in that failure message.
    target.btnNewsSysTime = Utils.findRequiredViewAsType(source, R.id.btn_newsys_time, "field 'btnNewsSysTime'", TextView.class);
    target.tvNewsSysName = Utils.findRequiredViewAsType(source, R.id.tv_newsys_name, "field 'tvNewsSysName'", TextView.class);
    target.tvNewSysDate = Utils.findRequiredViewAsType(source, R.id.tv_newsys_date, "field 'tvNewSysDate'", TextView.class);
    target.imageNewsSysPic = Utils.findRequiredViewAsType(source, R.id.image_newsys_pic, "field 'imageNewsSysPic'", ImageView.class);
    target.tvNewsSysInfo = Utils.findRequiredViewAsType(source, R.id.tv_newsys_info, "field 'tvNewsSysInfo'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // The field tvSeeAll is bound to the id textView30, so the field name and the layout id do not
    // match.
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'tvSeeAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call fail the check
    // above.
    this.target = null;

    target.btnNewsSysTime = null;
    target.tvNewsSysName = null;
    target.tvNewSysDate = null;
    target.imageNewsSysPic = null;
    target.tvNewsSysInfo = null;
    target.llItem = null;
    target.tvSeeAll = null;
  }
}
