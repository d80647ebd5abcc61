/*
 * Connects HomePageFragment's seventeen view fields to views found by id under a given root, and
 * releases them on unbind. Only the two-argument constructor exists, so the caller passes the root
 * view separately from the fragment that receives the fields. unbind clears target first and then
 * all seventeen fields. After that, the fragment holds no references to these views, and any later
 * use of the fields sees null.
 */
package com.solverel.ui.firstscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.solverel.R;
import com.solverel.common.views.swipe.DeliveryHeader;
import com.solverel.common.views.swipe.TStatusView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // The view at swiperecycler_view must be an EpoxyRecyclerView or a subclass, or the typed
    // lookup fails.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swiperecycler_view, "field 'swipeRecyclerView'", EpoxyRecyclerView.class);
    target.home_page_con = Utils.findRequiredViewAsType(source, R.id.home_page_con, "field 'home_page_con'", ConstraintLayout.class);
    target.homepageGoodShopImage = Utils.findRequiredViewAsType(source, R.id.homepage_good_shop_image, "field 'homepageGoodShopImage'", ImageView.class);
    target.homepageGoodShop = Utils.findRequiredViewAsType(source, R.id.homepage_good_shop, "field 'homepageGoodShop'", RelativeLayout.class);
    target.homeNewImage = Utils.findRequiredViewAsType(source, R.id.home_new_image, "field 'homeNewImage'", ImageView.class);
    target.homeNewRel = Utils.findRequiredViewAsType(source, R.id.home_new_rel, "field 'homeNewRel'", RelativeLayout.class);
    target.homepageScanv = Utils.findRequiredViewAsType(source, R.id.homepage_scanv, "field 'homepageScanv'", ImageView.class);
    target.homepageScanvRel = Utils.findRequiredViewAsType(source, R.id.homepage_scanv_rel, "field 'homepageScanvRel'", RelativeLayout.class);
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", ImageView.class);
    target.homeCardView = Utils.findRequiredViewAsType(source, R.id.home_card_view, "field 'homeCardView'", CardView.class);
    target.home_search_text = Utils.findRequiredViewAsType(source, R.id.home_search_text, "field 'home_search_text'", TextView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.view_lin_transparent = Utils.findRequiredViewAsType(source, R.id.view_lin_transparent, "field 'view_lin_transparent'", ImageView.class);
    // t_status_view and deliver_header are read as the app's own TStatusView and DeliveryHeader,
    // so the layout must use those classes at these ids.
    target.t_status_view = Utils.findRequiredViewAsType(source, R.id.t_status_view, "field 't_status_view'", TStatusView.class);
    // The view at refreshLayout must be a RefreshLayout from the smartrefresh API, since the
    // lookup checks against that type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.home_top = Utils.findRequiredViewAsType(source, R.id.home_top, "field 'home_top'", AppCompatImageView.class);
    target.deliver_header = Utils.findRequiredViewAsType(source, R.id.deliver_header, "field 'deliver_header'", DeliveryHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Unbinding twice throws. Each binding instance may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
    target.home_page_con = null;
    target.homepageGoodShopImage = null;
    target.homepageGoodShop = null;
    target.homeNewImage = null;
    target.homeNewRel = null;
    target.homepageScanv = null;
    target.homepageScanvRel = null;
    target.homeSearch = null;
    target.homeCardView = null;
    target.home_search_text = null;
    target.tv_message_count = null;
    target.view_lin_transparent = null;
    target.t_status_view = null;
    target.refreshLayout = null;
    target.home_top = null;
    target.deliver_header = null;
  }
}
