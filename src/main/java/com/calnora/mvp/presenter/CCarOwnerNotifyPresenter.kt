/*
 * Sends an order number to the notify call through the model and hands the Boolean response, or
 * the error, to the given consumers on the main thread.
 */
package com.calnora.mvp.presenter

import com.calnora.cservice.CBaseReponseBody
import com.calnora.mvp.CBasePresenter
import com.calnora.mvp.CBasePresenterView
import com.calnora.mvp.model.CCarOwnerNotifyModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CCarOwnerNotifyPresenter (view: CBasePresenterView) : CBasePresenter(view) {
    var cCarOwnerNotifyModel: CCarOwnerNotifyModel =
            CCarOwnerNotifyModel()

    fun getVipTypeList(orderNum :String,onLoad: Consumer<CBaseReponseBody<Boolean>>,
                          onError: Consumer<Throwable>) {
        // Only observeOn is set, so the request runs on whatever scheduler the model's Observable
        // uses; just the callbacks move to the main thread.
        val disposable = cCarOwnerNotifyModel
              .getCCarOwnerNotify(orderNum)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(onLoad, onError)

	    view.addDisposable(disposable)
    }

}
