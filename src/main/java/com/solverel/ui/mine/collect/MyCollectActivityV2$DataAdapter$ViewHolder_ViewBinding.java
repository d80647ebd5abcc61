/*
 * Binds a goods-row holder's delete button and goods view by id in the row view, and nulls both on
 * unbind, which throws if called a second time.
 */
package com.solverel.ui.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.ui.homepage.subject.view.GoodItemWholeView;

public class MyCollectActivityV2$DataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectActivityV2.DataAdapter.ViewHolder target;

  @UiThread
  public MyCollectActivityV2$DataAdapter$ViewHolder_ViewBinding(MyCollectActivityV2.DataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the row layout lacks the id or holds another view
    // type under it.
    target.goodItemWholeView = Utils.findRequiredViewAsType(source, R.id.good_item_whole_view, "field 'goodItemWholeView'", GoodItemWholeView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivityV2.DataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so a repeated unbind hits the check
    // above.
    this.target = null;

    target.goodItemWholeView = null;
    target.btnDelete = null;
  }
}
