/*
 * Finds the carousel, single image and icon grid views of a BannerIconModel by resource id and
 * stores them in its fields. unbind() clears those fields.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class BannerIconModel_ViewBinding implements Unbinder {
  private BannerIconModel target;

  @UiThread
  public BannerIconModel_ViewBinding(BannerIconModel target) {
    // With one argument, the model is both the target and the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public BannerIconModel_ViewBinding(BannerIconModel target, View source) {
    this.target = target;

    target.bannerIconBanner = Utils.findRequiredViewAsType(source, R.id.banner_icon_banner_v, "field 'bannerIconBanner'", BannerModel.class);
    target.bannerIconImage = Utils.findRequiredViewAsType(source, R.id.banner_icon_image, "field 'bannerIconImage'", ImageView.class);
    // Throws if the id is missing or the view has another class. The quoted name is used in that
    // message.
    target.bannerIconRecycle = Utils.findRequiredViewAsType(source, R.id.banner_icon_recycle, "field 'bannerIconRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerIconModel target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIconBanner = null;
    target.bannerIconImage = null;
    target.bannerIconRecycle = null;
  }
}
