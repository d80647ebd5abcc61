/*
 * Butter Knife binding for NewActivity. It assigns the back button, the category list and the
 * status view from the source view to the activity's fields, and unbind sets them back to null.
 */
package com.solverel.ui.homepage.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.MyListView;
import com.solverel.common.views.swipe.TStatusView;

public class NewActivity_ViewBinding implements Unbinder {
  private NewActivity target;

  @UiThread
  public NewActivity_ViewBinding(NewActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewActivity_ViewBinding(NewActivity target, View source) {
    this.target = target;

    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.newListView = Utils.findRequiredViewAsType(source, R.id.new_listview, "field 'newListView'", MyListView.class);
    // A missing id or a view of another type raises an error naming the quoted field.
    target.tstatusView = Utils.findRequiredViewAsType(source, R.id.tstatus_view, "field 'tstatusView'", TStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.newListView = null;
    target.tstatusView = null;
  }
}
