/*
 * Fills the four view fields of the service dialog fragment from its inflated layout, and clears
 * them again on unbind. ButterKnife.bind in the fragment's onCreateView leads to this constructor,
 * and the unbinder.unbind call in onDestroyView leads to unbind.
 */
package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class PdServiceDialogFragment_ViewBinding implements Unbinder {
  private PdServiceDialogFragment target;

  @UiThread
  public PdServiceDialogFragment_ViewBinding(PdServiceDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. So a
    // layout that drops one of these ids fails at bind time rather than later.
    target.recyShopSpecifications = Utils.findRequiredViewAsType(source, R.id.recy_shop_Specifications, "field 'recyShopSpecifications'", RecyclerView.class);
    target.linShopHeight = Utils.findRequiredViewAsType(source, R.id.lin_shopHeight, "field 'linShopHeight'", RelativeLayout.class);
    target.btnBreak = Utils.findRequiredViewAsType(source, R.id.btn_break, "field 'btnBreak'", TextView.class);
    target.textNameId = Utils.findRequiredViewAsType(source, R.id.text_name_id, "field 'textNameId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdServiceDialogFragment target = this.target;
    // Only the first unbind succeeds. After it target is null, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyShopSpecifications = null;
    target.linShopHeight = null;
    target.btnBreak = null;
    target.textNameId = null;
  }
}
