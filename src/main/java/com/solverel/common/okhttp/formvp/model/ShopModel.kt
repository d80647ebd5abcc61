package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.shop.ShopDetailBean
import com.solverel.common.entity.responses.shop.ShopDetailResponse
import com.solverel.common.entity.responses.shop.ShopGoodsResponse
import com.solverel.common.okhttp.formvp.presentaion.ShopPresentation

import io.reactivex.Observable

/**
 * Implements ShopPresentation.Model, and the call statistics of a shop's phone or chat.
 */
class ShopModel : BaseModel(), ShopPresentation.Model {
    override fun loadDetail(storeId: String, hitId: String, equCode: String): Observable<BaseResponse<ShopDetailResponse>> {
        return apiService.loadDetail(storeId, hitId, equCode)
    }

    override fun loadGoodsOrderByNew(storeId: String, pageNum: Int, pageSize: Int): Observable<BaseResponse<ShopGoodsResponse>> {
        return apiService.loadGoodsOrderByNew(storeId, pageNum, pageSize)
    }

    override fun loadGoods(storeId: String, sort: String, pageNum: Int, pageSize: Int, equCode: String): Observable<BaseResponse<ShopDetailBean.Cat1ListBean>> {
        return apiService.loadGoods(storeId, sort, pageNum, pageSize, equCode)
    }

    override fun collectShop(refId: String): Observable<BaseResponse<ShopDetailResponse>> {
        return apiService.collectShop(refId)
    }

    override fun cancelCollect(refId: String): Observable<BaseResponse<String>> {
        return apiService.cancelCollectShop(refId)
    }

    /**
     * storeId is the shop called, equCode the device's Android ID, type the kind of contact and
     * dialNumber the number dialled (may be empty).
     */
    fun telephoneStatistics(storeId: String, equCode: String, type: String, dialNumber: String): Observable<BaseResponse<String>> {
        return apiService.telephoneStatistics(storeId, equCode, type, dialNumber)
    }
}
