/*
 * Binds a help row holder's question and answer text views, plus a plain View that the adapter
 * hides on the last row. unbind nulls all three, once.
 */
package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ShopHelpFragment$ShopHelpAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private ShopHelpFragment.ShopHelpAdpater.MyViewHolder target;

  @UiThread
  public ShopHelpFragment$ShopHelpAdpater$MyViewHolder_ViewBinding(ShopHelpFragment.ShopHelpAdpater.MyViewHolder target,
      View source) {
    this.target = target;

    target.textShopItemTitle = Utils.findRequiredViewAsType(source, R.id.text_shop_item_title, "field 'textShopItemTitle'", TextView.class);
    target.textShopItem = Utils.findRequiredViewAsType(source, R.id.text_shop_item, "field 'textShopItem'", TextView.class);
    // findRequiredView returns a plain View with no type check, because the field is declared as
    // View.
    target.item_view = Utils.findRequiredView(source, R.id.item_view, "field 'item_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHelpFragment.ShopHelpAdpater.MyViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShopItemTitle = null;
    target.textShopItem = null;
    target.item_view = null;
  }
}
