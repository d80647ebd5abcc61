/*
 * Lists the brand logos of one tyre sub-category. Tapping a logo stores the sub-category and brand
 * ids through FastData, then opens TyreCategoriesGoodsFilterActivity for that pair. The brand id
 * it stores is the one TyreCategoriesBrandItemFilterAdapter compares against to preselect a brand
 * when it binds.
 */
package com.solverel.ui.classify.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.R;
import com.solverel.common.entity.responses.category.BrandListBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.classify.activity.TyreCategoriesGoodsFilterActivity;

import java.util.ArrayList;
import java.util.List;

public class TyreCategoriesImageItemAdapter extends RecyclerView.Adapter<TyreCategoriesImageItemAdapter.ViewHolder> {

    private List<BrandListBean> brandListBeanList = new ArrayList<>();

    private String tyreSubCategoryId;
    private String tyreSubCategoryName;

    public TyreCategoriesImageItemAdapter(List<BrandListBean> brands, String id,String name) {
        this.brandListBeanList = brands;
        this.tyreSubCategoryId = id;
        this.tyreSubCategoryName = name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category_image_item_view, parent, false);
        // Replaces the inflated root's params with full width and wrap-content height, so the row
        // spans the parent whatever the item layout declares.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Declared final so the click handler uses the brand from this bind.
        final BrandListBean brandListBean = brandListBeanList.get(position);
        ImageUtil.displayImage(brandListBean.getBrandPath(), holder.ivBrand);
        holder.ivBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are stored before the activity opens. The activity also gets the fixed
                // code string "20503" and the sub-category name.
                FastData.setTyreSubCategoryId(tyreSubCategoryId);
                FastData.setTyreSubBrandId(brandListBean.getBrandId());
                TyreCategoriesGoodsFilterActivity.open(v.getContext(),tyreSubCategoryId,brandListBean.getBrandId(),"20503",tyreSubCategoryName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandListBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_brand)
        ImageView ivBrand;
        View itemView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }
}
