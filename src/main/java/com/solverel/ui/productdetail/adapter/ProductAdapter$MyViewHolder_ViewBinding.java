/*
 * Looks up the row holder's property-name TextView and its label container in a row view and
 * assigns them to the holder's fields. unbind clears both fields.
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

public class ProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductAdapter.MyViewHolder target;

  @UiThread
  public ProductAdapter$MyViewHolder_ViewBinding(ProductAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name goes into the error message.
    target.tvPropName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropName'", TextView.class);
    target.vgPropContents = Utils.findRequiredViewAsType(source, R.id.myviewgroup, "field 'vgPropContents'", SKUViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.MyViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPropName = null;
    target.vgPropContents = null;
  }
}
