/*
 * Holds the brands, category id and name given at construction. Each bind gives the nested
 * RecyclerView a new non-scrolling three-column grid and a new TyreCategoriesImageItemAdapter over
 * those values. The model itself spans a whole row of the outer grid.
 */
package com.solverel.ui.classify.model;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.solverel.R;
import com.solverel.common.entity.responses.category.BrandListBean;
import com.solverel.ui.classify.adapters.TyreCategoriesImageItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-row grid of a tyre category's brand logos, three to a row; a logo opens that category's
 * tyres of the brand (TyreCategoriesImageItemAdapter).
 */
public class TyreCategoryImageModel extends EpoxyModelWithHolder<TyreCategoryImageModel.ViewHolder> {

    private static final int COLUMNS = 3;

    private final List<BrandListBean> brandList;
    private final String categoryId;
    private final String categoryName;

    public TyreCategoryImageModel(List<BrandListBean> brandList, String categoryId, String categoryName) {
        super();
        // A null brand list becomes empty, so the inner grid then shows no logos.
        this.brandList = brandList != null ? brandList : new ArrayList<>();
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // Vertical scrolling is turned off so the inner grid lays out all its rows inside the
        // outer list; 7 brands fill rows of 3, 3 and 1. A fresh manager and adapter on each bind
        // keep a recycled holder from showing another model's brands.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.recyclerView.getContext(), COLUMNS) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.recyclerView.setAdapter(new TyreCategoriesImageItemAdapter(brandList, categoryId, categoryName));
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_tyre_category_image;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Full span, so the logo grid always takes the outer list's whole row.
        return spanCount;
    }

    static class ViewHolder extends EpoxyHolder {
        RecyclerView recyclerView;

        @Override
        protected void bindView(View itemView) {
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }
}
