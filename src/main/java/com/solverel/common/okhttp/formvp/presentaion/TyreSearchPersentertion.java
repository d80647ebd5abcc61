/*
 * Declares the tyre search calls a presenter offers: one looks up related search entries for a
 * typed string, and the other loads a page of tyre goods filtered by attributes and sorted. Both
 * report through success and error consumers.
 */
package com.solverel.common.okhttp.formvp.presentaion;

import com.solverel.common.entity.Search_RelateEntity;
import com.solverel.common.entity.responses.BaseResponse;
import com.solverel.common.entity.responses.category.CategoryGoodsResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public interface TyreSearchPersentertion {
    public void searchTyreRelate(String s,Consumer<BaseResponse<List< Search_RelateEntity>>> success, Consumer<Throwable> error);

    public void loadTyreGoodsByCategoryAndSortNewForSearch(String brand,String diameter,String pattern,String pattern_name,String texture,String weight,int nowPage,
                                                int sort, String type,
                                                Consumer<BaseResponse<CategoryGoodsResponse>> onSuccess, Consumer<Throwable> onError);
}
