/*
 * Connects LogisticDeliverActivity's four annotated view fields to its layout and clears them on
 * unbind. Lookups use the window's decor view unless a root view is passed, and each id must
 * resolve to the declared type. After the first unbind the stored target is null, so another call
 * throws.
 */
package com.solverel.ui.order.logistic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.TStatusView;

public class LogisticDeliverActivity_ViewBinding implements Unbinder {
  private LogisticDeliverActivity target;

  @UiThread
  public LogisticDeliverActivity_ViewBinding(LogisticDeliverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticDeliverActivity_ViewBinding(LogisticDeliverActivity target, View source) {
    this.target = target;

    target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.scanFrame = Utils.findRequiredViewAsType(source, R.id.scan_frame, "field 'scanFrame'", FrameLayout.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticDeliverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this call alone marks the binding as
    // spent.
    this.target = null;

    target.topBack = null;
    target.topTitle = null;
    target.scanFrame = null;
    target.statusView = null;
  }
}
