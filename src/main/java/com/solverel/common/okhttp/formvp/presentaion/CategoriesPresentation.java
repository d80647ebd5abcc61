/*
 * Each method takes its request inputs followed by an onSuccess and an onError Consumer and
 * returns nothing. Results reach the caller only through those callbacks.
 */
package com.solverel.common.okhttp.formvp.presentaion;

import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.category.CategoryBean;
import com.solverel.common.entity.responses.category.CategoryGoodsResponse;
import com.solverel.common.entity.responses.category.SubCategoriesResponse;
import com.solverel.common.entity.responses.category.TyreCategoryBean;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Category tree and the goods of a category, sorted and filtered.
 */
public interface CategoriesPresentation {

    interface Presenter {
        public void loadCategories(Consumer<BaseResponse<List<CategoryBean>>> onSuccess, Consumer<Throwable> onError);

        public void loadSubCategories(String parentId, Consumer<BaseResponse<List<SubCategoriesResponse>>> onSuccess, Consumer<Throwable> onError);

        /**
         * No pageSize is taken here, unlike CategoriesModel.loadGoodsByCategoryAndSort. The page
         * size is therefore left to the implementing presenter.
         */
        public void loadGoodsByCategoryAndSort(String categoryId, int pageNum, int sort, int filter,
                                               Consumer<BaseResponse<CategoryGoodsResponse>> onSuccess, Consumer<Throwable> onError);

        /**
         * This takes the model's tyre filters without pageSize, in the same order, with pageNum,
         * sort and valueIds after nameIds.
         */
        public void loadTyreGoodsByCategoryAndSort(String activeType, String brandIds, String categoryId, String maxPrice, String minPrice,
                                                   String nameIds, int pageNum, int sort, String valueIds,
                                                   Consumer<BaseResponse<CategoryGoodsResponse>> onSuccess, Consumer<Throwable> onError);

        public void loadTyreCategoryBeanList(String id, Consumer<BaseResponse<TyreCategoryBean>> onSuccess, Consumer<Throwable> onError);
    }
}
