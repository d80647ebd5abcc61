/*
 * Shows a category's brands as a RecyclerView list, with each row showing the brand name and logo.
 * Tapping a row opens CategoriesBrandGoodsFilterActivity for that brand within the category given
 * to the constructor. The constructor's list is used directly: its size gives getItemCount and its
 * order the row positions.
 */
package com.solverel.ui.classify.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.category.BrandListBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.classify.activity.CategoriesBrandGoodsFilterActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryBrandAdapter extends RecyclerView.Adapter<CategoryBrandAdapter.ViewHolder> {

    /**
     * The empty default is replaced by the constructor argument, so rows always come from the
     * caller's list.
     */
    private List<BrandListBean> brandListBeanList = new ArrayList<>();
    private String categoryId;
    private String tyreSubCategoryName;

    public CategoryBrandAdapter(List<BrandListBean> brandListBeanList, String categoryId, String tyreSubCategoryName) {
        this.brandListBeanList = brandListBeanList;
        this.categoryId = categoryId;
        this.tyreSubCategoryName = tyreSubCategoryName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's own params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sub_categories_adapter_brand_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BrandListBean brandListBean = brandListBeanList.get(position);
        holder.tvBrand.setText(brandListBean.getBrandName());
        ImageUtil.displayImage(brandListBeanList.get(position).getBrandPath(),holder.ivBrand);
        holder.llBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the fixed code string "20503", the sub-category name and category id from
                // the constructor, and the brand id at this row's position.
                CategoriesBrandGoodsFilterActivity.open(holder.itemView.getContext(), "20503",tyreSubCategoryName,brandListBeanList.get(position).getBrandId(),categoryId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandListBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.iv_brand)
        ImageView ivBrand;
        @BindView(R.id.ll_brand)
        LinearLayout llBrand;
        /**
         * Holds the row root so the click handler can take a Context from it.
         */
        View itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

}
