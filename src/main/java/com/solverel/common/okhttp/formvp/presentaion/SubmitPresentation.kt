/*
 * Declares a single call that sends a prebuilt OkHttp RequestBody and reports either a
 * BaseResponse of GoodsOrdersExtraEntity.Result to onLoad or a Throwable to onError.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.entity.GoodsOrdersExtraEntity
import com.solverel.common.entity.responses.BaseResponse

import io.reactivex.functions.Consumer

import okhttp3.RequestBody

interface SubmitPresentation {
    fun getOrderfim(body: RequestBody,onLoad: Consumer<BaseResponse<GoodsOrdersExtraEntity.Result>>,
                              onError: Consumer<Throwable>)
}
