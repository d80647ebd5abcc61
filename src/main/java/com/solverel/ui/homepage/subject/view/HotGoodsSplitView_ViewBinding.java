package com.solverel.ui.homepage.subject.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

/**
 * Binds HotGoodsSplitView's view field (tvTitle) to the views of its layout, and unbind() clears
 * them.
 */
public class HotGoodsSplitView_ViewBinding implements Unbinder {
  private HotGoodsSplitView target;

  @UiThread
  public HotGoodsSplitView_ViewBinding(HotGoodsSplitView target) {
    // The view is its own source because its layout was inflated directly into it.
    this(target, target);
  }

  @UiThread
  public HotGoodsSplitView_ViewBinding(HotGoodsSplitView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGoodsSplitView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
