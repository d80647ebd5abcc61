/*
 * Binds three views of NewsMaterialMainActivity to its fields and clears them again. The
 * constructors look each view up by id under a root view and store it on the target, and unbind
 * nulls the same fields after dropping the target reference.
 */
package com.obvobex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class NewsMaterialMainActivity_ViewBinding implements Unbinder {
  private NewsMaterialMainActivity target;

  @UiThread
  public NewsMaterialMainActivity_ViewBinding(NewsMaterialMainActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsMaterialMainActivity_ViewBinding(NewsMaterialMainActivity target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
    target.ivMyComment = Utils.findRequiredViewAsType(source, R.id.iv_my_comment, "field 'ivMyComment'", ImageView.class);
    target.ivMyCollect = Utils.findRequiredViewAsType(source, R.id.iv_my_collect, "field 'ivMyCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMaterialMainActivity target = this.target;
    // A second unbind throws here, because the first call already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
    target.ivMyComment = null;
    target.ivMyCollect = null;
  }
}
