/*
 * Fills the four bound view fields of CategoriesGoodsFilterActivity by id from a root view, and
 * sets them back to null on unbind.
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
import com.solverel.ui.classify.views.CategoriesGoodsFilterHeaderView;

public class CategoriesGoodsFilterActivity_ViewBinding implements Unbinder {
    private CategoriesGoodsFilterActivity target;

    @UiThread
    public CategoriesGoodsFilterActivity_ViewBinding(CategoriesGoodsFilterActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoriesGoodsFilterActivity_ViewBinding(CategoriesGoodsFilterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, naming the
        // field in the message.
        target.categoryHeaderView = Utils.findRequiredViewAsType(source, R.id.category_header_view, "field 'categoryHeaderView'", CategoriesGoodsFilterHeaderView.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", PullRecyclerViewWithStatusView.class);
        target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_chanage, "field 'llChange'", LinearLayout.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoriesGoodsFilterActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryHeaderView = null;
        target.swipeRecyclerView = null;
        target.llChange = null;
        target.ivChange = null;
    }
}
