/*
 * Defines the car-owner order contract in two layers. Model returns an RxJava Observable of a
 * paged BaseResponse. Presenter takes the same query minus pageSize and delivers the result to
 * onLoad or a Throwable to onError.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.CarOwnerOrderResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface CarOwnerOrderPresentation {

    interface View : BasePresenterView

    interface Model {
        fun loadCarOwnerOrder(pageNum:Int,pageSize:Int,orderStatus:Int): Observable<BaseResponse<CarOwnerOrderResponse>>
    }
    /**
     * Presenter has no pageSize, so its implementation must choose one when it calls
     * Model.loadCarOwnerOrder.
     */
    interface Presenter {
        fun  loadCarOwnerOrder(pageNum:Int,orderStatus:Int,onLoad: Consumer<BaseResponse<CarOwnerOrderResponse>>,
                               onError: Consumer<Throwable>)
    }
}
