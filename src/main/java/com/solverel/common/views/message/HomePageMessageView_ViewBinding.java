/*
 * Butterknife binding for HomePageMessageView: it finds the message icon and the count text view
 * by id in the source view and stores them in the target's fields. Unbind clears both fields and
 * may run only once.
 */
package com.solverel.common.views.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class HomePageMessageView_ViewBinding implements Unbinder {
  private HomePageMessageView target;

  @UiThread
  public HomePageMessageView_ViewBinding(HomePageMessageView target) {
    // Uses the target view itself as the source, so both ids must be present among its own
    // descendants.
    this(target, target);
  }

  @UiThread
  public HomePageMessageView_ViewBinding(HomePageMessageView target, View source) {
    this.target = target;

    target.ivMess = Utils.findRequiredViewAsType(source, R.id.iv_mess, "field 'ivMess'", ImageView.class);
    // Throws if tv_message_count is absent or is not a TextView; the quoted text names the field
    // in that error.
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomePageMessageView target = this.target;
    // The target is set to null on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMess = null;
    target.tvMessageCount = null;
  }
}
