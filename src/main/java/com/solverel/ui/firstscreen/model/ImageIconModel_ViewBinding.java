/*
 * Fills and clears ImageIconModel's bound image field. The one-argument constructor searches the
 * target's own view tree, which matches init binding the inflated root, that is the view itself.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ImageIconModel_ViewBinding implements Unbinder {
  private ImageIconModel target;

  @UiThread
  public ImageIconModel_ViewBinding(ImageIconModel target) {
    this(target, target);
  }

  @UiThread
  public ImageIconModel_ViewBinding(ImageIconModel target, View source) {
    this.target = target;

    target.imageHomeIcon = Utils.findRequiredViewAsType(source, R.id.image_home_icon, "field 'imageHomeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageIconModel target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHomeIcon = null;
  }
}
