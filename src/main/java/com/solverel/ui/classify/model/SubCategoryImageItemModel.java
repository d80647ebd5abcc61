/*
 * Shows one brand logo in a grid cell. A tap runs an optional outside listener, saves the
 * sub-category id and brand id through FastData, and then opens the tyre goods filter screen for
 * that brand. The brand, sub-category id and name all come from the constructor.
 * setOnClickListener only affects taps if it is called before bind.
 */
package com.solverel.ui.classify.model;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.solverel.R;
import com.solverel.common.entity.responses.category.BrandListBean;
import com.solverel.common.utils.ImageUtil;
import com.solverel.common.utils.persistence.FastData;
import com.solverel.ui.classify.activity.TyreCategoriesGoodsFilterActivity;

public class SubCategoryImageItemModel extends EpoxyModelWithHolder<SubCategoryImageItemModel.ViewHolder> {
    /**
     * Optional extra tap action; null means the tap only saves the ids and opens the screen.
     */
    private View.OnClickListener onClickListener;
    private BrandListBean brandListBean;
    private String tyreSubCategoryId;
    private String tyreSubCategoryName;

    public SubCategoryImageItemModel(BrandListBean brandListBean,String tyreSubCategoryId,String tyreSubCategoryName) {
        super();
        this.brandListBean = brandListBean;
        this.tyreSubCategoryId= tyreSubCategoryId;
        this.tyreSubCategoryName= tyreSubCategoryName;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void bind(ViewHolder holder) {
        holder.ivBrand.setOnClickListener(onClickListener);
        // The logo is loaded from the brand's path into the cell's image view.
        ImageUtil.displayImage(brandListBean.getBrandPath(), holder.ivBrand);
        // This wrapper replaces the listener set just above, so the outside listener now runs only
        // from inside it, and before the navigation.
        holder.ivBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                // Both ids are saved through FastData before the new screen opens.
                FastData.setTyreSubCategoryId(tyreSubCategoryId);
                FastData.setTyreSubBrandId(brandListBean.getBrandId());
                // Passes the sub-category id, brand id, the constant "20503" and the sub-category
                // name.
                TyreCategoriesGoodsFilterActivity.open(v.getContext(),tyreSubCategoryId,brandListBean.getBrandId(),"20503",tyreSubCategoryName);
            }
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_sub_category_image_grid_view;
    }

    /**
     * The root view is kept alongside ivBrand, which ButterKnife fills in bindView.
     */
    static
    class ViewHolder extends EpoxyHolder {
        View itemView;
        @BindView(R.id.iv_brand) ImageView ivBrand;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView= itemView;
        }
    }
}
