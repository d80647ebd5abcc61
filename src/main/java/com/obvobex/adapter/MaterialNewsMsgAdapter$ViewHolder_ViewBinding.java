/*
 * Attaches the five views of one MaterialNewsMsgAdapter row to its ViewHolder fields and clears
 * them again. The constructor looks each id up inside the row view passed as source, and unbind
 * nulls every field after dropping the target reference.
 */
package com.obvobex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MaterialNewsMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialNewsMsgAdapter.ViewHolder target;

  @UiThread
  public MaterialNewsMsgAdapter$ViewHolder_ViewBinding(MaterialNewsMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.btnNewsSysTime = Utils.findRequiredViewAsType(source, R.id.btn_newsys_time, "field 'btnNewsSysTime'", TextView.class);
    target.tvNewsSysName = Utils.findRequiredViewAsType(source, R.id.tv_newsys_name, "field 'tvNewsSysName'", TextView.class);
    target.tvNewsSysInfo = Utils.findRequiredViewAsType(source, R.id.tv_newsys_info, "field 'tvNewsSysInfo'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // tvSeeAll is looked up by the id textView30. The two names differ, so this line is the only
    // link between the field and the layout view.
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'tvSeeAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialNewsMsgAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNewsSysTime = null;
    target.tvNewsSysName = null;
    target.tvNewsSysInfo = null;
    target.llItem = null;
    target.tvSeeAll = null;
  }
}
