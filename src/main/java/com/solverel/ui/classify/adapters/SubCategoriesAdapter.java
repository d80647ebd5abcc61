/*
 * Builds the Epoxy rows of a category page. An optional header for the chosen CategoryBean comes
 * first, then, for each SubCategoriesResponse, a title row followed by rows chosen by its newType.
 * The click listeners are read only when rows are built, so set them before setHeader, add or
 * addSubCategories. add, addSubCategories and clear notify the whole data set; setHeader does not.
 */
package com.solverel.ui.classify.adapters;

import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;
import com.solverel.common.entity.responses.category.CategoryBean;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.SubCategoryBean;
import com.solverel.ui.classify.model.CategoryBrandItemModel;
import com.solverel.ui.classify.model.CategoryHeaderModel;
import com.solverel.ui.classify.model.CategoryTitleItemModel;
import com.solverel.ui.classify.model.SubCategoryNameItemModel;
import com.solverel.ui.classify.model.TyreCategoryImageModel;

import java.util.List;

public class SubCategoriesAdapter extends EpoxyAdapter {

    private View.OnClickListener headerClickListener;
    private View.OnClickListener categoryOnClickListener;
    /**
     * A single header instance, created with the adapter and returned by getHeaderModel, so
     * callers can update it in place.
     */
    CategoryHeaderModel headerModel = new CategoryHeaderModel();

    public void setHeaderClickListener(View.OnClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public void setCategoryOnClickListener(View.OnClickListener categoryOnClickListener) {
        this.categoryOnClickListener = categoryOnClickListener;
    }

    public CategoryHeaderModel getHeaderModel() {
        return headerModel;
    }

    /**
     * Appends headerModel at the current end of models, so on an empty models it becomes the first
     * row.
     */
    public void setHeader(CategoryBean categoryBean) {
        models.add(headerModel);
        headerModel.setCategoryBean(categoryBean);
        headerModel.setOnClickListener(headerClickListener);
    }

    public void add(List<SubCategoriesResponse> responses) {
        for (SubCategoriesResponse item : responses) {
            CategoryTitleItemModel titleItemModel = new CategoryTitleItemModel(item.getCategory());
            models.add(titleItemModel);
            // newType 0 lists only the sub-category names. 1 shows the brand logo model for the
            // category. 2 lists the names, then one brand row if the brand list is non-empty. Any
            // other value leaves just the title.
            if(item.getNewType() == 0){
                for (SubCategoryBean subCategoryBean : item.getSubCategories()) {
                    SubCategoryNameItemModel nameItemModel = new SubCategoryNameItemModel(subCategoryBean);
                    nameItemModel.setOnClickListener(categoryOnClickListener);
                    nameItemModel.setSubCategoriesResponse(item);
                    models.add(nameItemModel);
                }
            }else if(item.getNewType() == 1){
                TyreCategoryImageModel tyreCategoryImageModel = new TyreCategoryImageModel(item.getBrandList(),item.getCategory().getId(),item.getCategory().getName());
                models.add(tyreCategoryImageModel);

            }else if(item.getNewType() == 2){
                for (SubCategoryBean subCategoryBean : item.getSubCategories()) {
                    SubCategoryNameItemModel nameItemModel = new SubCategoryNameItemModel(subCategoryBean);
                    nameItemModel.setOnClickListener(categoryOnClickListener);
                    nameItemModel.setSubCategoriesResponse(item);
                    models.add(nameItemModel);
                }
                if(item.getBrandList() != null  && item.getBrandList().size() > 0){
                    CategoryBrandItemModel categoryBrandItemModel = new CategoryBrandItemModel(item,item.getCategory().getId(),item.getCategory().getName());
                    models.add(categoryBrandItemModel);
                }
            }


        }
        notifyDataSetChanged();
    }

    public void addSubCategories(List<SubCategoriesResponse> subCategories) {
        // A null list changes nothing and sends no notify.
        if (subCategories == null) {
            return;
        }

        for (SubCategoriesResponse item : subCategories) {
            SubCategoryNameItemModel nameItemModel = new SubCategoryNameItemModel(item.getCategory());
            // Unlike add, each response gives one row for its category on a light grey background,
            // with no title row. Its sub-category list is stored on the category bean.
            item.getCategory().setSubCategories(item.getSubCategories());
            nameItemModel.setCatType(item.getCateType());
            nameItemModel.setOnClickListener(categoryOnClickListener);
            nameItemModel.setTvBackGround("#f1f1f1");
            models.add(nameItemModel);
        }

        notifyDataSetChanged();
    }

    /**
     * Keeps the header as the only row, so later rows follow it.
     */
    public void clear() {
        models.clear();
        models.add(headerModel);
        notifyDataSetChanged();
    }
}
