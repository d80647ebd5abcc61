/*
 * Links the five layout views of ShopArticlesFragment to its fields by id on construction and
 * nulls those fields on unbind; the fragment creates this binding through ButterKnife.bind in
 * onCreateView and releases it in onDestroyView.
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

public class ShopArticlesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a repeated call is detected.
   */
  private ShopArticlesFragment target;

  @UiThread
  public ShopArticlesFragment_ViewBinding(ShopArticlesFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an IllegalStateException naming the field,
    // at bind time.
    target.searchGridview = Utils.findRequiredViewAsType(source, R.id.search_gridview, "field 'searchGridview'", GridView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'searchListView'", MyListView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.relSearchClear = Utils.findRequiredViewAsType(source, R.id.rel_search_clear, "field 'relSearchClear'", RelativeLayout.class);
    target.shopNull = Utils.findRequiredViewAsType(source, R.id.shop_null, "field 'shopNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopArticlesFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the destroyed view hierarchy be collected.
    target.searchGridview = null;
    target.searchListView = null;
    target.recyclerview = null;
    target.relSearchClear = null;
    target.shopNull = null;
  }
}
