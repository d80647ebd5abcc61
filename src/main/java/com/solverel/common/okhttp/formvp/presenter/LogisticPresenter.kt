/*
 * Connects a view to LogisticModel for three logistics requests: a lookup by QR code, loading an
 * order's logistics information, and confirming receipt. Each method takes the model's observable,
 * moves delivery to the Android main thread, subscribes the caller's success and error consumers,
 * and passes the resulting Disposable to the view through addDisposable. Nothing is stored here;
 * the caller's consumers receive every result.
 */
package com.solverel.common.okhttp.formvp.presenter

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.LogisticAcceptResponse
import com.solverel.common.entity.responses.logistic.LogisticInformationResponse
import com.solverel.common.entity.responses.logistic.LogisticResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.LogisticModel
import com.solverel.common.okhttp.formvp.presentaion.LogisticPresentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class LogisticPresenter(view: BasePresenterView): BasePresenter(view), LogisticPresentation.Presenter{

    /**
     * Public and mutable, so each call uses whatever model is assigned at that moment. It is
     * created eagerly when the presenter is built.
     */
    var logisticModel: LogisticModel = LogisticModel()
    override fun loadLogistic(qrcode: String, onLoad: Consumer<BaseResponse<LogisticResponse>>,
                              onError: Consumer<Throwable>) {
        // observeOn comes before subscribe so that onLoad and onError both run on the main thread
        // and can touch views. The disposable goes to the view rather than being kept in this
        // presenter.
        val disposable = logisticModel.loadLogistic(qrcode).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    override fun loadLogisticInformation(orderId: String, onLoad: Consumer<BaseResponse<LogisticInformationResponse>>,
                                         onError: Consumer<Throwable>) {
        val disposable = logisticModel.loadLogisticInformation(orderId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }


    override fun confirmReceipt(orderId: String, onLoad: Consumer<BaseResponse<LogisticAcceptResponse>>, onError: Consumer<Throwable>) {
        val disposable = logisticModel.confirmReceipt(orderId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

}
