/*
 * Loads pages of car-owner orders filtered by order status through CarOwnerOrderModel, always
 * asking for 10 per page. The response or error reaches the caller's consumers on the Android main
 * thread, and the subscription is handed to the view.
 */
package com.solverel.common.okhttp.formvp.presenter

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.CarOwnerOrderResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.CarOwnerOrderModel
import com.solverel.common.okhttp.formvp.presentaion.CarOwnerOrderPresentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CarOwnerOrderPresenter(view: BasePresenterView) : BasePresenter(view), CarOwnerOrderPresentation.Presenter {
    var carOwnerOrderModel= CarOwnerOrderModel()

    override fun loadCarOwnerOrder(pageNum: Int, orderStatus: Int, onLoad: Consumer<BaseResponse<CarOwnerOrderResponse>>, onError: Consumer<Throwable>) {
        // Nothing is checked here: pageNum and orderStatus go straight to the model, and only the
        // page size 10 is added.
        val disposable = carOwnerOrderModel.loadCarOwnerOrder(pageNum,10,orderStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

}
