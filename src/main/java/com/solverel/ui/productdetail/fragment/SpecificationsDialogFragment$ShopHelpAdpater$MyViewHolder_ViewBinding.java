/*
 * Binds the two text views of one specifications row holder in SpecificationsDialogFragment's
 * adapter. The holder's constructor triggers it through ButterKnife.bind, once for each row view
 * created, and unbind nulls both fields.
 */
package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class SpecificationsDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private SpecificationsDialogFragment.ShopHelpAdpater.MyViewHolder target;

  @UiThread
  public SpecificationsDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding(SpecificationsDialogFragment.ShopHelpAdpater.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks either id or has a non-TextView there.
    target.textShopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'textShopName'", TextView.class);
    target.textShopNameValue = Utils.findRequiredViewAsType(source, R.id.text_shop_nameValue, "field 'textShopNameValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsDialogFragment.ShopHelpAdpater.MyViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShopName = null;
    target.textShopNameValue = null;
  }
}
