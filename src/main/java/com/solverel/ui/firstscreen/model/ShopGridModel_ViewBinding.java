/*
 * Binds ShopGridModel's row container, subListItems, and releases it on unbind. The one-argument
 * constructor uses the view itself as the search root, matching the bind call in init. unbind
 * throws if it is called again after the target was cleared.
 */
package com.solverel.ui.firstscreen.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class ShopGridModel_ViewBinding implements Unbinder {
  private ShopGridModel target;

  @UiThread
  public ShopGridModel_ViewBinding(ShopGridModel target) {
    this(target, target);
  }

  @UiThread
  public ShopGridModel_ViewBinding(ShopGridModel target, View source) {
    this.target = target;

    target.subListItems = Utils.findRequiredViewAsType(source, R.id.sub_list_items, "field 'subListItems'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGridModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subListItems = null;
  }
}
