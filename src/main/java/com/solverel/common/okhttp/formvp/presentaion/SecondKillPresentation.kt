/*
 * Defines the second-kill contract. Model returns RxJava Observables, and Presenter mirrors it
 * with onLoad and onError Consumers in place of return values.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.SecondKillItem
import com.solverel.common.entity.responses.logistic.SecondKillResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface SecondKillPresentation {

    interface View : BasePresenterView

    interface Model {
        fun loadSecondKill(pageNum:Int, pageSize:Int,type:Int): Observable<BaseResponse<SecondKillResponse>>
        /**
         * remindSecondKill answers with a single SecondKillItem for the given refid, not a list.
         */
        fun remindSecondKill(refid:String):Observable<BaseResponse<SecondKillItem>>
    }
    interface Presenter {
        /**
         * Presenter drops pageSize, so its implementation must fix the page size it passes to
         * Model.loadSecondKill.
         */
        fun loadSecondKill(pageNum:Int,type:Int,
                           onLoad: Consumer<BaseResponse<SecondKillResponse>>,
                           onError: Consumer<Throwable>)
        fun remindSecondKill(refid:String,
                             onLoad: Consumer<BaseResponse<SecondKillItem>>,
                             onError: Consumer<Throwable>)
    }
}
