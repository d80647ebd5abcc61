/*
 * Connects the single image view of an evaluation image cell to
 * ItemEvaluteAdapter.MyViewHolder.evaluate_image and clears it on unbind. A missing evaluate_image
 * id, or one that is not an ImageView, throws when the holder is created.
 */
package com.solverel.ui.productdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ItemEvaluteAdapter$MyViewHolder_ViewBinding implements Unbinder{
  private ItemEvaluteAdapter.MyViewHolder target;

  @UiThread
  public ItemEvaluteAdapter$MyViewHolder_ViewBinding(ItemEvaluteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.evaluate_image = Utils.findRequiredViewAsType(source, R.id.evaluate_image, "field 'evaluate_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemEvaluteAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluate_image = null;
  }
}
