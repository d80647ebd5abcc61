/*
 * Wires a parts-search row holder to its name, category and clickable container views, found by
 * id, and clears those fields on unbind. unbind works once: it sets target to null, so a second
 * call throws IllegalStateException.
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

public class SearchPartsAdpater$MyHolder_ViewBinding implements Unbinder {
  private SearchPartsAdpater.MyHolder target;

  @UiThread
  public SearchPartsAdpater$MyHolder_ViewBinding(SearchPartsAdpater.MyHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, which stops the bind instead
    // of leaving a null field.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textNameType = Utils.findRequiredViewAsType(source, R.id.text_name_type, "field 'textNameType'", TextView.class);
    target.linBtn = Utils.findRequiredViewAsType(source, R.id.lin_btn, "field 'linBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPartsAdpater.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textNameType = null;
    target.linBtn = null;
  }
}
