/*
 * Fills the three view fields of ShopBarrageView from its inflated layout and nulls them again on
 * unbind. ShopBarrageView's null checks on shopBarrageLay rely on this clearing to stop its
 * animation loop.
 */
package com.solverel.ui.productdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.RoundedImageView;

public class ShopBarrageView_ViewBinding implements Unbinder {
  private ShopBarrageView target;

  @UiThread
  public ShopBarrageView_ViewBinding(ShopBarrageView target) {
    // The view itself is the search root, matching the single view that ShopBarrageView.init
    // passes to ButterKnife.bind.
    this(target, target);
  }

  @UiThread
  public ShopBarrageView_ViewBinding(ShopBarrageView target, View source) {
    this.target = target;

    target.shopBarrageLay = Utils.findRequiredViewAsType(source, R.id.shop_barrage_lay, "field 'shopBarrageLay'", LinearLayout.class);
    target.cirImageShop = Utils.findRequiredViewAsType(source, R.id.cir_image_shop, "field 'cirImageShop'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBarrageView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopBarrageLay = null;
    target.cirImageShop = null;
    target.tvShopName = null;
  }
}
