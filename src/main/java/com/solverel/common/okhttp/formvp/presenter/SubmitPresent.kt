/*
 * Submits an order confirmation. getOrderfim sends the prepared request body through SubmitModel
 * and runs the call on the io scheduler. The response or error goes to the caller's consumers on
 * the main thread.
 */
package com.solverel.common.okhttp.formvp.presenter

import android.annotation.SuppressLint

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.GoodsOrdersExtraEntity
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.SubmitModel
import com.solverel.common.okhttp.formvp.presentaion.SubmitPresentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

class SubmitPresent(view: BasePresenterView) : BasePresenter(view), SubmitPresentation {

    var subMitModel: SubmitModel

    init {
        subMitModel = SubmitModel()
    }

    /**
     * The annotation silences the lint check on the unused Disposable that subscribe returns;
     * unlike ShopPresenter's requests, this one is not handed to view.addDisposable.
     */
    @SuppressLint("CheckResult")
    override fun getOrderfim(body: RequestBody, onLoad: Consumer<BaseResponse<GoodsOrdersExtraEntity.Result>>,
                             onError: Consumer<Throwable>) {
        subMitModel.SubMitOrderComfim(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError)
    }
}
