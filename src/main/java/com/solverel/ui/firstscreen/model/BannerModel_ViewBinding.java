/*
 * Looks up the BannerView with id banner inside a BannerModel and stores it in the bannerview
 * field. unbind() sets that field back to null.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.BannerView;

public class BannerModel_ViewBinding implements Unbinder {
  private BannerModel target;

  @UiThread
  public BannerModel_ViewBinding(BannerModel target) {
    // The model itself is the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public BannerModel_ViewBinding(BannerModel target, View source) {
    this.target = target;

    target.bannerview = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerview'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerModel target = this.target;
    // A second unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerview = null;
  }
}
