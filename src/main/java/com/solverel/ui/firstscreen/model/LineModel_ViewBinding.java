/*
 * Binds and releases LineModel's picture and container fields. Constructing with the view alone
 * searches its own hierarchy, which is the form init's bind call uses. unbind clears both fields
 * after dropping its own target reference, and a second call throws IllegalStateException.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class LineModel_ViewBinding implements Unbinder {
  private LineModel target;

  @UiThread
  public LineModel_ViewBinding(LineModel target) {
    this(target, target);
  }

  @UiThread
  public LineModel_ViewBinding(LineModel target, View source) {
    this.target = target;

    target.lineImageHome = Utils.findRequiredViewAsType(source, R.id.line_image_home, "field 'lineImageHome'", ImageView.class);
    target.lineLayoutHome = Utils.findRequiredViewAsType(source, R.id.line_layout_home, "field 'lineLayoutHome'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call hits the check above.
    this.target = null;

    target.lineImageHome = null;
    target.lineLayoutHome = null;
  }
}
