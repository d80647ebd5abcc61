/*
 * Shows one full-width row of up to three brand logos taken from a sub-category response, plus a
 * "more" entry when there are over three brands. bind fills the slots according to the brand count
 * and routes every tap to this model's onClick. onClick uses the tapped view's id to pick a brand
 * index and opens the brand goods filter screen, or opens the full brand list from "more". The
 * sub-category id and name given to the constructor are passed unchanged to both screens.
 */
package com.solverel.ui.classify.model;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.solverel.R;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.utils.ImageUtil;
import com.solverel.ui.classify.activity.CategoriesBrandGoodsFilterActivity;
import com.solverel.ui.classify.activity.SubCategoryBrandsActivity;

public class CategoryBrandItemModel extends EpoxyModelWithHolder<CategoryBrandItemModel.ViewHolder> implements View.OnClickListener {
    /**
     * Response whose brand list feeds the slots; may be null, in which case bind shows no logos.
     */
    private SubCategoriesResponse item;
    private String tyreSubCategoryId;
    private String tyreSubCategoryName;
    /**
     * The id and name are kept only to forward them to the screens opened on tap.
     */
    public CategoryBrandItemModel(SubCategoriesResponse item, String tyreSubCategoryId, String tyreSubCategoryName) {
        super();
        this.item= item;
        this.tyreSubCategoryId= tyreSubCategoryId;
        this.tyreSubCategoryName= tyreSubCategoryName;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // A null item or an empty brand list logs and hides every slot, so no logo or click from
        // a previous binding remains.
        if (item != null && item.getBrandList().size() > 0) {
            // When item is non-null, getBrandList must be non-null as well. Height is reset to
            // wrap content whatever the params held before.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The brand list is stored on the row view under the tag_obj key, where code holding
            // the view can read it back.
            holder.itemView.setTag(R.string.tag_obj, item.getBrandList());
            // The count picks the visible slots, e.g. 2 brands show slots 1 and 2 and hide slot 3
            // and "more". INVISIBLE keeps their space, so logos stay in fixed places.
            switch (item.getBrandList().size()){
                case 1:
                    holder.ivBrand1.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage( item.getBrandList().get(0).getBrandPath(), holder.ivBrand1);
                    holder.ivBrand2.setVisibility(View.INVISIBLE);
                    holder.ivBrand3.setVisibility(View.INVISIBLE);
                    holder.llMore.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    holder.ivBrand1.setVisibility(View.VISIBLE);
                    holder.ivBrand2.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage( item.getBrandList().get(0).getBrandPath(), holder.ivBrand1);
                    ImageUtil.displayImage( item.getBrandList().get(1).getBrandPath(), holder.ivBrand2);
                    holder.ivBrand3.setVisibility(View.INVISIBLE);
                    holder.llMore.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    holder.ivBrand1.setVisibility(View.VISIBLE);
                    holder.ivBrand2.setVisibility(View.VISIBLE);
                    holder.ivBrand3.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage( item.getBrandList().get(0).getBrandPath(), holder.ivBrand1);
                    ImageUtil.displayImage( item.getBrandList().get(1).getBrandPath(), holder.ivBrand2);
                    ImageUtil.displayImage( item.getBrandList().get(2).getBrandPath(), holder.ivBrand3);
                    holder.llMore.setVisibility(View.INVISIBLE);
                    break;
                // Four or more brands: the first three are shown and "more" becomes visible to
                // reach the rest.
                default:
                    holder.ivBrand1.setVisibility(View.VISIBLE);
                    holder.ivBrand2.setVisibility(View.VISIBLE);
                    holder.ivBrand3.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage( item.getBrandList().get(0).getBrandPath(), holder.ivBrand1);
                    ImageUtil.displayImage( item.getBrandList().get(1).getBrandPath(), holder.ivBrand2);
                    ImageUtil.displayImage( item.getBrandList().get(2).getBrandPath(), holder.ivBrand3);
                    holder.llMore.setVisibility(View.VISIBLE);
                    break;
            }
            // One listener for all four views; onClick tells them apart by view id.
            holder.ivBrand1.setOnClickListener(this);
            holder.ivBrand2.setOnClickListener(this);
            holder.ivBrand3.setOnClickListener(this);
            holder.llMore.setOnClickListener(this);
        } else {
            // Every slot is hidden but keeps its space.
            holder.ivBrand1.setVisibility(View.INVISIBLE);
            holder.ivBrand2.setVisibility(View.INVISIBLE);
            holder.ivBrand3.setVisibility(View.INVISIBLE);
            holder.llMore.setVisibility(View.INVISIBLE);
            // The Throwable makes the log carry a stack trace for this bind call.
            Log.e("CategoryTitle", "error", new Throwable("subCategoryBean can not be null"));
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_sub_categories_brand_item;
    }

    // Always spans the full row
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    /**
     * Keeps the root view alongside the four slots so bind can change its layout params and tag.
     */
    static
    class ViewHolder extends EpoxyHolder {
        View itemView;
        @BindView(R.id.iv_brand1) ImageView ivBrand1;
        @BindView(R.id.iv_brand2) ImageView ivBrand2;
        @BindView(R.id.iv_brand3) ImageView ivBrand3;
        @BindView(R.id.ll_more) LinearLayout llMore;

        @Override
        protected void bindView(View itemView) {
            // ButterKnife fills the @BindView fields from itemView; the root is stored separately
            // because nothing binds it.
            ButterKnife.bind(this, itemView);
            this.itemView= itemView;
        }
    }

    @Override
    public void onClick(View v) {
        // Slot n opens the filter for brand index n-1, e.g. iv_brand2 uses getBrandList().get(1).
        // Each call passes the constant 20503 as a string.
        switch (v.getId()){
            case R.id.iv_brand1:
                CategoriesBrandGoodsFilterActivity.open(v.getContext(),20503+"",tyreSubCategoryName,item.getBrandList().get(0).getBrandId(),tyreSubCategoryId);
                break;
            case R.id.iv_brand2:
                CategoriesBrandGoodsFilterActivity.open(v.getContext(),20503+"",tyreSubCategoryName,item.getBrandList().get(1).getBrandId(),tyreSubCategoryId);
                break;
            case R.id.iv_brand3:
                CategoriesBrandGoodsFilterActivity.open(v.getContext(),20503+"",tyreSubCategoryName,item.getBrandList().get(2).getBrandId(),tyreSubCategoryId);
                break;
            case R.id.ll_more:
                // "More" hands the whole response to the brand list screen, not one brand.
                SubCategoryBrandsActivity.open(v.getContext(),item,tyreSubCategoryId,tyreSubCategoryName);
                break;
        }
    }
}
