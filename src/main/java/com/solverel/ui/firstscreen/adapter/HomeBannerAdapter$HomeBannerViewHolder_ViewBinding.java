/*
 * Binds the four child views of a banner-icon row to the fields of
 * HomeBannerAdapter.HomeBannerViewHolder by resource id, and unbind() releases those fields again.
 */
package com.solverel.ui.firstscreen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class HomeBannerAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  private HomeBannerAdapter.HomeBannerViewHolder target;

  @UiThread
  public HomeBannerAdapter$HomeBannerViewHolder_ViewBinding(
      HomeBannerAdapter.HomeBannerViewHolder target, View source) {
    // Kept so unbind() can clear the same holder's fields later. A null value here marks the
    // binding as already released.
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the
    // stated class. The quoted field name appears in that error.
    target.homepageIcon = Utils.findRequiredViewAsType(source, R.id.homepage_icon, "field 'homepageIcon'", ImageView.class);
    target.homepageIconName = Utils.findRequiredViewAsType(source, R.id.homepage_icon_name, "field 'homepageIconName'", TextView.class);
    target.homepageIconNew = Utils.findRequiredViewAsType(source, R.id.homepage_icon_new, "field 'homepageIconNew'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerAdapter.HomeBannerViewHolder target = this.target;
    // A second unbind() call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageIcon = null;
    target.homepageIconName = null;
    target.homepageIconNew = null;
    target.llContent = null;
  }
}
