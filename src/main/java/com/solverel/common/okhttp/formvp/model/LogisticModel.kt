/*
 * Implements the logistics presentation model by forwarding each call to the inherited apiService.
 * One lookup goes by qrcode; receipt confirmation and tracking information both go by orderId.
 * Each method returns the service's Observable unchanged, and no state is kept.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.LogisticAcceptResponse
import com.solverel.common.entity.responses.logistic.LogisticInformationResponse
import com.solverel.common.entity.responses.logistic.LogisticResponse
import com.solverel.common.okhttp.formvp.presentaion.LogisticPresentation

import io.reactivex.Observable

class LogisticModel : BaseModel(), LogisticPresentation.Model{
    override fun loadLogistic(qrcode:String): Observable<BaseResponse<LogisticResponse>> {
        return apiService.loadLogistic(qrcode)
    }

    override fun confirmReceipt(orderId: String): Observable<BaseResponse<LogisticAcceptResponse>> {
        return apiService.confirmReceipt(orderId)
    }

    override fun loadLogisticInformation(orderId: String): Observable<BaseResponse<LogisticInformationResponse>> {
        return apiService.loadLogisticInformation(orderId)
    }
}
