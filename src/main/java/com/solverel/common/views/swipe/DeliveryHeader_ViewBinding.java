/*
 * Connects DeliveryHeader's two view fields to the views with ids gifview and relativeLayout
 * inside a source view. The required lookups throw if a view is missing or has the wrong type.
 * unbind nulls those fields, and a second call throws IllegalStateException.
 */
package com.solverel.common.views.swipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class DeliveryHeader_ViewBinding implements Unbinder {
  private DeliveryHeader target;

  @UiThread
  public DeliveryHeader_ViewBinding(DeliveryHeader target) {
    // Uses the header itself as the root to search, since its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public DeliveryHeader_ViewBinding(DeliveryHeader target, View source) {
    this.target = target;

    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.gifview, "field 'mProgressView'", ImageView.class);
    target.relativeLayout = Utils.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.relativeLayout = null;
  }
}
