/*
 * Fills the activity's four view fields with views found by id under a given root, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * setContentView must have run first. Each lookup fails if the id is absent or the view has the
 * wrong type, naming the field in the message.
 */
package com.solverel.ui.order.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class MyOrderSearchActivity_ViewBinding implements Unbinder {
  private MyOrderSearchActivity target;

  @UiThread
  public MyOrderSearchActivity_ViewBinding(MyOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderSearchActivity_ViewBinding(MyOrderSearchActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.ll_delete_text = Utils.findRequiredViewAsType(source, R.id.ll_delete_text, "field 'll_delete_text'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderSearchActivity target = this.target;
    // A second unbind throws instead of doing nothing, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ll_delete_text = null;
  }
}
