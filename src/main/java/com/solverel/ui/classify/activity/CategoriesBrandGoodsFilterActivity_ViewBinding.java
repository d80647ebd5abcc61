/*
 * Connects the four bound view fields of the goods filter activity to the views with matching IDs
 * in a root view, and clears them again on unbind. Each lookup is required and type-checked, so a
 * missing or mismatched view fails at bind time.
 */
package com.solverel.ui.classify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solverel.R;
import com.solverel.common.views.swipe.PullRecyclerViewWithStatusView;
import com.solverel.ui.classify.views.CategoriesBrandGoodsFilterHeaderView;

public class CategoriesBrandGoodsFilterActivity_ViewBinding implements Unbinder {
    private CategoriesBrandGoodsFilterActivity target;

    @UiThread
    public CategoriesBrandGoodsFilterActivity_ViewBinding(CategoriesBrandGoodsFilterActivity target) {
        // With no root view given, the activity window's decor view is searched, which covers its
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoriesBrandGoodsFilterActivity_ViewBinding(CategoriesBrandGoodsFilterActivity target, View source) {
        this.target = target;

        target.categoryHeaderView = Utils.findRequiredViewAsType(source, R.id.category_header_view, "field 'categoryHeaderView'", CategoriesBrandGoodsFilterHeaderView.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);

        // The ID names must match the activity's @BindView annotations for these two fields.
        target.llChange = Utils.findRequiredViewAsType(source,R.id.ll_chanage,"field 'llChange'",LinearLayout.class);
        target.ivChange = Utils.findRequiredViewAsType(source,R.id.iv_change,"field 'ivChange'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoriesBrandGoodsFilterActivity target = this.target;
        // The target reference is cleared first, so a second unbind call throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryHeaderView = null;
        target.swipeRecyclerView = null;
        target.llChange = null;
        target.ivChange = null;
    }
}
