package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.Search_RelateEntity
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.category.CategoryGoodsResponse

import io.reactivex.Observable

/**
 * Tyre search: related keywords, and tyre goods found by a search string. The filters go on by
 * position: activeType, brandIds, categoryId, maxPrice, minPrice, searchStr, then page size,
 * page, sort and valueIds.
 */
class TyreSearchModel : BaseModel() {
    fun searchTyreRelate(keyword: String?): Observable<BaseResponse<List<Search_RelateEntity>>> {
        return apiService.searchTyreRelate(keyword)
    }

    fun loadTyreGoodsByCategoryAndSortNewForSearch(activeType: String?, brandIds: String?, categoryId: String?, maxPrice: String?, minPrice: String?, searchStr: String?,
                                                   pageSize: Int, pageNum: Int, sort: Int, valueIds: String?): Observable<BaseResponse<CategoryGoodsResponse>> {
        return apiService.loadTyreGoodsByCategoryAndSortNewForSearch(activeType, brandIds, categoryId, maxPrice, minPrice, searchStr, pageSize, pageNum, sort, valueIds)
    }
}
