/*
 * ButterKnife view binding for the activity. The constructor looks up each annotated view in the
 * given root and writes it into the matching activity field, and unbind sets those fields back to
 * null so the activity no longer holds the views. Binding must run before the activity reads any
 * of these fields, and unbind works only once.
 */
package com.solverel.ui.classify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;

public class SearchTyreCategoriesGoodsFilterActivity_ViewBinding implements Unbinder {
  private SearchTyreCategoriesGoodsFilterActivity target;

  @UiThread
  public SearchTyreCategoriesGoodsFilterActivity_ViewBinding(
      SearchTyreCategoriesGoodsFilterActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTyreCategoriesGoodsFilterActivity_ViewBinding(
      SearchTyreCategoriesGoodsFilterActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed view can be traced
    // to that field.
    target.tvFilterCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_filter_category_name, "field 'tvFilterCategoryName'", TextView.class);
    target.llFilterCategoryName = Utils.findRequiredViewAsType(source, R.id.ll_filter_category, "field 'llFilterCategoryName'", LinearLayout.class);
    target.llFilterSales = Utils.findRequiredViewAsType(source, R.id.ll_filter_sales, "field 'llFilterSales'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_chanage, "field 'llChange'", LinearLayout.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.etSearchProduct = Utils.findRequiredViewAsType(source, R.id.et_search_product, "field 'etSearchProduct'", EditText.class);
    target.ll_delete_text = Utils.findRequiredViewAsType(source, R.id.ll_delete_text, "field 'll_delete_text'", LinearLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTyreCategoriesGoodsFilterActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterCategoryName = null;
    target.llFilterCategoryName = null;
    target.llFilterSales = null;
    target.llFilter = null;
    target.drawerLayout = null;
    target.llChange = null;
    target.ivChange = null;
    target.etSearchProduct = null;
    target.ll_delete_text = null;
    target.swipeRecyclerView = null;
  }
}
