/*
 * Connects a SpacialActivityAdapter.ViewHolder to its inflated row by looking up image_banner,
 * which must exist as an ImageView, and later clears that reference.
 */
package com.solverel.ui.firstscreen.model.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SpacialActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpacialActivityAdapter.ViewHolder target;

  @UiThread
  public SpacialActivityAdapter$ViewHolder_ViewBinding(SpacialActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpacialActivityAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBanner = null;
  }
}
