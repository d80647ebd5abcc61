/*
 * Connects one SKU property row to ProSkuAdapter.MyViewHolder. It binds the row's property-name
 * text, the SKUViewGroup holding the option buttons, and a divider view, and clears all three in
 * unbind. A missing id or a wrong view type throws when the holder is created, and the message
 * names the field.
 */
package com.solverel.ui.productdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.ui.productdetail.view.SKUViewGroup;

public class ProSkuAdapter$MyViewHolder_ViewBinding implements Unbinder{
  private ProSkuAdapter.MyViewHolder target;

  @UiThread
  public ProSkuAdapter$MyViewHolder_ViewBinding(ProSkuAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.myviewgroup = Utils.findRequiredViewAsType(source, R.id.myviewgroup, "field 'myviewgroup'", SKUViewGroup.class);
    // textShopLin is looked up as a plain View, so it gets no type check.
    target.textShopLin = Utils.findRequiredView(source, R.id.textShop_lin, "field 'textShopLin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProSkuAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPropertyName = null;
    target.myviewgroup = null;
    target.textShopLin = null;
  }
}
