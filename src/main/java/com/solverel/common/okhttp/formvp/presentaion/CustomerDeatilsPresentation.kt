/*
 * Lists three callback-style requests as a flat interface, with no nested View, Model or
 * Presenter. Each call returns nothing and hands either a BaseResponse to onLoad or a Throwable to
 * onError.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.entity.ApplyAfterBean
import com.solverel.common.entity.ConsultBean
import com.solverel.common.entity.DetailsBean
import com.solverel.common.entity.responses.BaseResponse

import io.reactivex.functions.Consumer

import java.util.ArrayList

interface CustomerDeatilsPresentation {
    fun customerDeatils(
            storeId:String,
            onLoad: Consumer<BaseResponse<DetailsBean>>,
            onError: Consumer<Throwable>
    )
    fun consult(
            storeId:String,
            onLoad: Consumer<BaseResponse<ArrayList<ConsultBean>>>,
            onError: Consumer<Throwable>
    )
    /**
     * pageNum and pageSize are Strings here, unlike the Int paging used in the other contracts.
     */
    fun applyAfter(
            pageNum:String,
            pageSize:String,
            onLoad: Consumer<BaseResponse<ApplyAfterBean>>,
            onError: Consumer<Throwable>
    )
}
