/*
 * After-sale calls through BaseModel's apiService: the after-sale choices for one order, and
 * submitting a request either as separate strings or as one prebuilt RequestBody. Each method
 * returns the service's Observable without subscribing.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.responses.ApplyAfterSale.SelectApplyAfterSaleBean
import com.solverel.common.entity.responses.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * After-sale requests. imgs carries the uploaded image keys, joined by commas.
 */
class ApplyAfterSaleGoodsModel : BaseModel() {
    fun getSelectApplyAfterSale(orderId: String?): Observable<BaseResponse<SelectApplyAfterSaleBean>> {
        return apiService.getSelectApplyAfterSale(orderId)
    }

    /**
     * All nine values are nullable strings, money amounts included, and are passed in the same
     * order. Swapping two of them still compiles but sends the wrong fields.
     */
    fun applyAfterSale(applyType: String?, goodsIds: String?, imgs: String?, orderId: String?, realRefundMoney: String?,
                       reason: String?, refundMoney: String?, returnsType: String?, skuName: String?): Observable<BaseResponse<String>> {
        return apiService.applyAfterSale(applyType, goodsIds, imgs, orderId, realRefundMoney, reason, refundMoney, returnsType, skuName)
    }

    /**
     * Same result type as applyAfterSale, but the caller builds the whole body.
     */
    fun applyAfterSaleRequestBody(body: RequestBody): Observable<BaseResponse<String>> {
        return apiService.applyAfterSaleRequestBody(body)
    }
}
