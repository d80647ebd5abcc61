/*
 * Defines the logistics contract as a Model that returns RxJava Observables and a Presenter that
 * mirrors each Model method one-to-one. In the Presenter, onLoad and onError Consumers take the
 * place of the return value. The three operations look up by qrcode, load information by orderId,
 * and confirm receipt by orderId.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.LogisticAcceptResponse
import com.solverel.common.entity.responses.logistic.LogisticInformationResponse
import com.solverel.common.entity.responses.logistic.LogisticResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface LogisticPresentation {

    interface View : BasePresenterView

    interface Model {
        fun loadLogistic(qrcode:String): Observable<BaseResponse<LogisticResponse>>
        fun loadLogisticInformation(orderId:String): Observable<BaseResponse<LogisticInformationResponse>>
        /**
         * confirmReceipt answers with a LogisticAcceptResponse, not the plain String payload that
         * the Order contract's confirmReceive returns.
         */
        fun confirmReceipt(orderId:String):Observable<BaseResponse<LogisticAcceptResponse>>
    }

    interface Presenter {
        fun loadLogistic(qrcode:String,
                         onLoad: Consumer<BaseResponse<LogisticResponse>>,
                         onError: Consumer<Throwable>)

        fun loadLogisticInformation(orderId:String,
                         onLoad: Consumer<BaseResponse<LogisticInformationResponse>>,
                         onError: Consumer<Throwable>)
        fun confirmReceipt(orderId:String,
                                onLoad: Consumer<BaseResponse<LogisticAcceptResponse>>,
                                onError: Consumer<Throwable>)
    }
}
