package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.HomePageBean
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.index.RecommendResponse
import com.solverel.common.entity.responses.index.WeekendGoodsResponse

import io.reactivex.Observable

/**
 * Home page data: the page sections, the recommended goods and the weekend goods.
 */
class HomePageModel : BaseModel() {
    fun loadHomePageDataNew(): Observable<BaseResponse<List<HomePageBean>>> {
        return apiService.loadHomePageDataNew()
    }

    /**
     * equCode is the device's Android ID, by which the recommendations are kept apart.
     */
    fun loadRecommendGoods(equCode: String?, pageSize: Int, pageNum: Int): Observable<BaseResponse<RecommendResponse>> {
        return apiService.loadRecommendGoods(equCode, pageSize, pageNum)
    }

    fun loadWeekendGoods(pageNum: Int): Observable<BaseResponse<WeekendGoodsResponse>> {
        return apiService.loadWeekendGoods(pageNum)
    }
}
