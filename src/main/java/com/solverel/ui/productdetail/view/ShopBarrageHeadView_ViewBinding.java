/*
 * Binds the two child views of ShopBarrageHeadView to its fields through ButterKnife lookups, and
 * nulls them again on unbind. The constructor must run before unbind, and unbind may be called
 * only once.
 */
package com.solverel.ui.productdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.UPMarqueeView;

public class ShopBarrageHeadView_ViewBinding implements Unbinder {
  private ShopBarrageHeadView target;

  @UiThread
  public ShopBarrageHeadView_ViewBinding(ShopBarrageHeadView target) {
    // Uses the head view itself as the root in which the children are searched.
    this(target, target);
  }

  @UiThread
  public ShopBarrageHeadView_ViewBinding(ShopBarrageHeadView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view has another type, and names the
    // field in the message.
    target.upShopBarrage = Utils.findRequiredViewAsType(source, R.id.up_shop_barrage, "field 'upShopBarrage'", UPMarqueeView.class);
    target.shopProductImageViewPager = Utils.findRequiredViewAsType(source, R.id.shop_product_image_ViewPager, "field 'shopProductImageViewPager'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBarrageHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upShopBarrage = null;
    target.shopProductImageViewPager = null;
  }
}
