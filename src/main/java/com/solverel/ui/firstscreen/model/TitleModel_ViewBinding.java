/*
 * Binds the title image and click area of a TitleModel by id and clears both on unbind. A second
 * unbind throws, because the first call drops the target.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TitleModel_ViewBinding implements Unbinder {
  private TitleModel target;

  @UiThread
  public TitleModel_ViewBinding(TitleModel target) {
    this(target, target);
  }

  @UiThread
  public TitleModel_ViewBinding(TitleModel target, View source) {
    this.target = target;

    target.lineImageHome = Utils.findRequiredViewAsType(source, R.id.line_image_home, "field 'lineImageHome'", ImageView.class);
    // Looked up without a type check, since the field is a plain View and any view under that id
    // fits.
    target.lin_click_title = Utils.findRequiredView(source, R.id.lin_click_title, "field 'lin_click_title'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineImageHome = null;
    target.lin_click_title = null;
  }
}
