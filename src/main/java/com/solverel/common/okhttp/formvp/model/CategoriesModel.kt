/*
 * Each method forwards its arguments unchanged to the apiService call of the same name and returns
 * that Observable. Subscribing, choosing threads and reading the BaseResponse are left to the
 * caller. No argument is checked here, so null ids and filter strings go on as given.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.category.CategoryBean
import com.solverel.common.entity.responses.category.CategoryGoodsResponse
import com.solverel.common.entity.responses.category.SubCategoriesResponse
import com.solverel.common.entity.responses.category.TyreCategoryBean

import io.reactivex.Observable

/**
 * Categories and the goods of a category. The tyre filters go on by position: activeType,
 * brandIds, categoryId, maxPrice, minPrice, nameIds, then page size, page, sort and valueIds.
 */
class CategoriesModel : BaseModel() {
    fun loadCategories(): Observable<BaseResponse<List<CategoryBean>>> {
        return apiService.loadCategories()
    }

    fun loadSubCategories(parentId: String?): Observable<BaseResponse<List<SubCategoriesResponse>>> {
        return apiService.loadSubCategories(parentId)
    }

    /**
     * pageSize comes before pageNum here, while the paged calls in OrderModel, IntegralModel and
     * UserModel put pageNum first. Swapping the two Ints still compiles but asks for a different
     * page.
     */
    fun loadGoodsByCategoryAndSort(categoryId: String?, pageSize: Int, pageNum: Int, sort: Int, filter: Int): Observable<BaseResponse<CategoryGoodsResponse>> {
        return apiService.loadGoodsByCategoryAndSort(categoryId, pageSize, pageNum, sort, filter)
    }

    fun loadTyreGoodsByCategoryAndSort(activeType: String?, brandIds: String?, categoryId: String?, maxPrice: String?, minPrice: String?, nameIds: String?,
                                       pageSize: Int, pageNum: Int, sort: Int, valueIds: String?): Observable<BaseResponse<CategoryGoodsResponse>> {
        return apiService.loadTyreGoodsByCategoryAndSort(activeType, brandIds, categoryId, maxPrice, minPrice, nameIds, pageSize, pageNum, sort, valueIds)
    }

    fun loadTyreCategoryBeanList(id: String?): Observable<BaseResponse<TyreCategoryBean>> {
        return apiService.loadTyreCategoryBeanList(id)
    }
}
