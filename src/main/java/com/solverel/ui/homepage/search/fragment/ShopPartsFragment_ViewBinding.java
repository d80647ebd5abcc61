/*
 * Connects the five view fields of ShopPartsFragment to an inflated layout and later releases
 * them. The constructor looks up each id in source through Utils.findRequiredViewAsType and
 * assigns it to the matching field, checked against that field's type. unbind first clears its own
 * target reference, so a second call throws IllegalStateException, and then sets every bound field
 * back to null.
 */
package com.solverel.ui.homepage.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.MyListView;

public class ShopPartsFragment_ViewBinding implements Unbinder {
  private ShopPartsFragment target;

  @UiThread
  public ShopPartsFragment_ViewBinding(ShopPartsFragment target, View source) {
    this.target = target;

    target.searchGridview = Utils.findRequiredViewAsType(source, R.id.search_gridview, "field 'searchGridview'", GridView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'searchListView'", MyListView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.relSearchClear = Utils.findRequiredViewAsType(source, R.id.rel_search_clear, "field 'relSearchClear'", RelativeLayout.class);
    target.shopNull = Utils.findRequiredViewAsType(source, R.id.shop_null, "field 'shopNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPartsFragment target = this.target;
    // Guards against a second unbind after the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchGridview = null;
    target.searchListView = null;
    target.recyclerview = null;
    target.relSearchClear = null;
    target.shopNull = null;
  }
}
