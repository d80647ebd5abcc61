/*
 * Links a promotion row holder to its two text views and clears them on unbind. The constructor
 * looks both views up by id in the row root, and unbind nulls them once.
 */
package com.solverel.ui.productdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class PromotionDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private PromotionDialogFragment.ShopHelpAdpater.MyViewHolder target;

  @UiThread
  public PromotionDialogFragment$ShopHelpAdpater$MyViewHolder_ViewBinding(PromotionDialogFragment.ShopHelpAdpater.MyViewHolder target, View source) {
    this.target = target;

    // The field named imagePdservice is looked up as a TextView, which matches its declared type
    // in the holder. The lookup throws if the view at that id is another class.
    target.imagePdservice = Utils.findRequiredViewAsType(source, R.id.image_pdservice, "field 'imagePdservice'", TextView.class);
    target.tvPdserviceName = Utils.findRequiredViewAsType(source, R.id.tv_pdservice_name, "field 'tvPdserviceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDialogFragment.ShopHelpAdpater.MyViewHolder target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePdservice = null;
    target.tvPdserviceName = null;
  }
}
