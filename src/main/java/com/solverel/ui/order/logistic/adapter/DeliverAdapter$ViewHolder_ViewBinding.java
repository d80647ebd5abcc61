/*
 * Connects a DeliverAdapter row holder to the views in its item layout. The constructor looks up
 * five views by id and stores them in the holder's fields, and unbind releases them.
 * ButterKnife.bind in the holder's constructor creates an instance of it.
 */
package com.solverel.ui.order.logistic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class DeliverAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, so a second unbind can be detected
   * and throws IllegalStateException.
   */
  private DeliverAdapter.ViewHolder target;

  @UiThread
  public DeliverAdapter$ViewHolder_ViewBinding(DeliverAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes ButterKnife throw,
    // so item_deliver must keep all five ids. The string names the field in that error.
    target.deliverImage = Utils.findRequiredViewAsType(source, R.id.deliver_image, "field 'deliverImage'", ImageView.class);
    target.deliverTypeName = Utils.findRequiredViewAsType(source, R.id.deliver_typeName, "field 'deliverTypeName'", TextView.class);
    target.deliverType = Utils.findRequiredViewAsType(source, R.id.deliver_type, "field 'deliverType'", TextView.class);
    target.deliverName = Utils.findRequiredViewAsType(source, R.id.deliver_name, "field 'deliverName'", TextView.class);
    target.linBtn = Utils.findRequiredViewAsType(source, R.id.lin_btn, "field 'linBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliverImage = null;
    target.deliverTypeName = null;
    target.deliverType = null;
    target.deliverName = null;
    target.linBtn = null;
  }
}
