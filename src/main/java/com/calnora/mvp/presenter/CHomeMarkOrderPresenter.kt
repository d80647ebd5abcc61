/*
 * Fetches the home mark-order number through the model, handing the result or the error to the
 * caller's consumers on the main thread and the subscription to the view.
 */
package com.calnora.mvp.presenter

import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.CHomeMarkOrderNumber
import com.calnora.mvp.CBasePresenter
import com.calnora.mvp.CBasePresenterView
import com.calnora.mvp.model.CHomeMarkOrderModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CHomeMarkOrderPresenter(view: CBasePresenterView) : CBasePresenter(view) {
    var cHomeMarkOrderModel: CHomeMarkOrderModel =
            CHomeMarkOrderModel()

    fun getCHomeMarkOrderNumber(onLoad: Consumer<CBaseReponseBody<CHomeMarkOrderNumber>>,
                          onError: Consumer<Throwable>) {
        // Passing onError means stream failures reach the caller; RxJava would otherwise route
        // them to its global error handler.
        val disposable = cHomeMarkOrderModel
              .getCHomeMarkOrder()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(onLoad, onError)

	    view.addDisposable(disposable)
    }

}
