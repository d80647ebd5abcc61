/*
 * Connects TyreCategoriesGoodsFilterActivity's annotated view fields to the views in its layout by
 * id, and clears them again. The constructor looks up each id in a source view and assigns the
 * result to the matching field; unbind, allowed once, sets the target reference and every bound
 * field back to null.
 */
package com.solverel.ui.classify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class TyreCategoriesGoodsFilterActivity_ViewBinding implements Unbinder {
  private TyreCategoriesGoodsFilterActivity target;

  @UiThread
  public TyreCategoriesGoodsFilterActivity_ViewBinding(TyreCategoriesGoodsFilterActivity target) {
    // Without an explicit source, the window's decor view is searched, which holds the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyreCategoriesGoodsFilterActivity_ViewBinding(TyreCategoriesGoodsFilterActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: the description string names the field in the error raised when the
    // id is missing or has another type.
    target.tvFilterCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_filter_category_name, "field 'tvFilterCategoryName'", TextView.class);
    target.llFilterCategoryName = Utils.findRequiredViewAsType(source, R.id.ll_filter_category, "field 'llFilterCategoryName'", LinearLayout.class);
    target.llFilterSales = Utils.findRequiredViewAsType(source, R.id.ll_filter_sales, "field 'llFilterSales'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_chanage, "field 'llChange'", LinearLayout.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.right_category_filter_fragment = Utils.findRequiredView(source, R.id.right_category_filter_fragment, "field 'right_category_filter_fragment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreCategoriesGoodsFilterActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the instance counts as unbound
    // from here on.
    this.target = null;

    target.tvFilterCategoryName = null;
    target.llFilterCategoryName = null;
    target.llFilterSales = null;
    target.llFilter = null;
    target.drawerLayout = null;
    target.llChange = null;
    target.ivChange = null;
    target.swipeRecyclerView = null;
    target.right_category_filter_fragment = null;
  }
}
