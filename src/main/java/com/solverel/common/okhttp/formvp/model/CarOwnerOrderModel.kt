/*
 * Serves the presentation layer's car-owner order query by forwarding page number, page size and
 * order status unchanged to the inherited apiService. It returns the service's Observable as is.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.CarOwnerOrderResponse
import com.solverel.common.okhttp.formvp.presentaion.CarOwnerOrderPresentation

import io.reactivex.Observable

class CarOwnerOrderModel : BaseModel(), CarOwnerOrderPresentation.Model {
    override fun loadCarOwnerOrder(pageNum: Int, pageSize: Int, orderStatus: Int): Observable<BaseResponse<CarOwnerOrderResponse>> {
        return apiService.loadCarOwnerOrder(pageNum, pageSize, orderStatus)
    }
}
