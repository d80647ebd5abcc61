/*
 * Binds the single bannerIconRecycle field of HomeIconsModel to the banner_icon_recycle
 * RecyclerView in its inflated layout and nulls it on unbind; a missing ID or a view of another
 * class makes the lookup throw IllegalStateException, and unbinding twice throws as well.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class HomeIconsModel_ViewBinding implements Unbinder {
  private HomeIconsModel target;

  @UiThread
  public HomeIconsModel_ViewBinding(HomeIconsModel target) {
    this(target, target);
  }

  @UiThread
  public HomeIconsModel_ViewBinding(HomeIconsModel target, View source) {
    this.target = target;

    target.bannerIconRecycle = Utils.findRequiredViewAsType(source, R.id.banner_icon_recycle, "field 'bannerIconRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIconsModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIconRecycle = null;
  }
}
