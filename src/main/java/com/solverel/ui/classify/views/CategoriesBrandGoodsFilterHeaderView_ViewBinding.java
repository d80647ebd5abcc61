/*
 * Assigns each bound field of the header view to the view found by id in a source view, and clears
 * those fields again on unbind. The one-argument constructor uses the header itself as the source,
 * which fits a view that inflates its layout into itself. Each lookup fails when the id is absent
 * or the view has a different type, and the failure names the field in its message. The target
 * reference is the only state and is dropped on unbind.
 */
package com.solverel.ui.classify.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;

public class CategoriesBrandGoodsFilterHeaderView_ViewBinding implements Unbinder {
  private CategoriesBrandGoodsFilterHeaderView target;

  @UiThread
  public CategoriesBrandGoodsFilterHeaderView_ViewBinding(CategoriesBrandGoodsFilterHeaderView target) {
    this(target, target);
  }

  @UiThread
  public CategoriesBrandGoodsFilterHeaderView_ViewBinding(CategoriesBrandGoodsFilterHeaderView target, View source) {
    this.target = target;

    target.tvFilterCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_filter_category_name, "field 'tvFilterCategoryName'", TextView.class);
    target.llFilterCategory = Utils.findRequiredViewAsType(source, R.id.ll_filter_category, "field 'llFilterCategory'", LinearLayout.class);
    target.tvFilterSalesName = Utils.findRequiredViewAsType(source, R.id.tv_filter_sales_name, "field 'tvFilterSalesName'", TextView.class);
    target.llFilterSales = Utils.findRequiredViewAsType(source, R.id.ll_filter_sales, "field 'llFilterSales'", LinearLayout.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llExpandContentWrapper = Utils.findRequiredViewAsType(source, R.id.ll_expand_content_wrapper, "field 'llExpandContentWrapper'", LinearLayout.class);
    // This field is a plain View, so the lookup is done without a type cast.
    target.llOutExpand = Utils.findRequiredView(source, R.id.ll_out_expand, "field 'llOutExpand'");
    target.filterContentList = Utils.findRequiredViewAsType(source, R.id.filter_content_list, "field 'filterContentList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesBrandGoodsFilterHeaderView target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the header's bound fields are null, so its methods that touch them must not run
    // after unbind.
    target.tvFilterCategoryName = null;
    target.llFilterCategory = null;
    target.tvFilterSalesName = null;
    target.llFilterSales = null;
    target.tvFilterName = null;
    target.llFilter = null;
    target.llExpandContentWrapper = null;
    target.llOutExpand = null;
    target.filterContentList = null;
  }
}
