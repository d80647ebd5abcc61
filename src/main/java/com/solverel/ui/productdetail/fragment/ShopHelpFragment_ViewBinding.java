/*
 * Fills and clears the help fragment's single list field. The constructor looks up recy_shop_help
 * as a RecyclerView and throws if it is absent or of another type. unbind nulls the field and
 * throws on a second call.
 */
package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ShopHelpFragment_ViewBinding implements Unbinder {
  private ShopHelpFragment target;

  @UiThread
  public ShopHelpFragment_ViewBinding(ShopHelpFragment target, View source) {
    this.target = target;

    target.recyShopHelp = Utils.findRequiredViewAsType(source, R.id.recy_shop_help, "field 'recyShopHelp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyShopHelp = null;
  }
}
