/*
 * Routes every click on the whole source view to the fragment's onClick through Butterknife's
 * DebouncingOnClickListener, which drops repeat taps that arrive in quick succession; unbind
 * removes that listener again.
 */
package com.solverel.common.views.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class ActionMenuDialogFragment_ViewBinding implements Unbinder {
  private ActionMenuDialogFragment target;

  private View viewSource;

  @UiThread
  public ActionMenuDialogFragment_ViewBinding(final ActionMenuDialogFragment target, View source) {
    this.target = target;

    View view;
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Unbinding is allowed once only: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
