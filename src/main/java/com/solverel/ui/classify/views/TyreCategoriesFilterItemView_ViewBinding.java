/*
 * Finds TyreCategoriesFilterItemView's five bound views by id in a search root, assigns them to
 * its fields, and nulls them on unbind. The view's init relies on recyclerView and rlShowMore
 * being set by the time ButterKnife.bind(this) returns, because it configures both immediately
 * afterwards.
 */
package com.solverel.ui.classify.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class TyreCategoriesFilterItemView_ViewBinding implements Unbinder {
  private TyreCategoriesFilterItemView target;

  @UiThread
  public TyreCategoriesFilterItemView_ViewBinding(TyreCategoriesFilterItemView target) {
    this(target, target);
  }

  @UiThread
  public TyreCategoriesFilterItemView_ViewBinding(TyreCategoriesFilterItemView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class. A mismatched layout
    // therefore fails inside the constructor, not later in init when the adapter or click listener
    // is attached.
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.ivBrandAll = Utils.findRequiredViewAsType(source, R.id.iv_brand_all, "field 'ivBrandAll'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlShowMore = Utils.findRequiredViewAsType(source, R.id.rl_show_more, "field 'rlShowMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreCategoriesFilterItemView target = this.target;
    // target is cleared before the fields are, so a repeated unbind throws IllegalStateException
    // rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttribute = null;
    target.tvWhole = null;
    target.ivBrandAll = null;
    target.recyclerView = null;
    target.rlShowMore = null;
  }
}
