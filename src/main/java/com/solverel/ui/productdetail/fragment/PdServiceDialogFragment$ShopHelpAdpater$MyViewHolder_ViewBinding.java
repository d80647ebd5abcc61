/*
 * Connects a service row holder to the three child views of its row layout, and later clears those
 * links. The constructor looks up each view by id inside the given root and casts it. unbind drops
 * the links and works once for each binding.
 */
package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class PdServiceDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which makes any second unbind call fail.
   */
  private PdServiceDialogFragment.ShopHelpAdpater.MyViewHolder target;

  @UiThread
  public PdServiceDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding(PdServiceDialogFragment.ShopHelpAdpater.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.imagePdservice = Utils.findRequiredViewAsType(source, R.id.image_pdservice, "field 'imagePdservice'", ImageView.class);
    target.tvPdserviceName = Utils.findRequiredViewAsType(source, R.id.tv_pdservice_name, "field 'tvPdserviceName'", TextView.class);
    target.tvPdserviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_pdservice_info, "field 'tvPdserviceInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdServiceDialogFragment.ShopHelpAdpater.MyViewHolder target = this.target;
    // Guards against a double unbind. The first call nulls this.target, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePdservice = null;
    target.tvPdserviceName = null;
    target.tvPdserviceInfo = null;
  }
}
