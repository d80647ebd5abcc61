/*
 * Wires the three view fields of SearchTyreShopAdpater.MyHolder to views looked up by id in the
 * row, and nulls them again on unbind.
 */
package com.solverel.ui.homepage.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SearchTyreShopAdpater$MyHolder_ViewBinding implements Unbinder {
  private SearchTyreShopAdpater.MyHolder target;

  @UiThread
  public SearchTyreShopAdpater$MyHolder_ViewBinding(SearchTyreShopAdpater.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a row layout missing
    // any of these ids fails as soon as it is bound.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textNameType = Utils.findRequiredViewAsType(source, R.id.text_name_type, "field 'textNameType'", TextView.class);
    target.linBtn = Utils.findRequiredViewAsType(source, R.id.lin_btn, "field 'linBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTyreShopAdpater.MyHolder target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textNameType = null;
    target.linBtn = null;
  }
}
