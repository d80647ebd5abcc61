/*
 * Fetches home data through the model and passes the response or the error to the caller's
 * consumers on the Android main thread.
 */
package com.calnora.mvp.presenter

import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.CHomeDataBean
import com.calnora.mvp.CBasePresenter
import com.calnora.mvp.CBasePresenterView
import com.calnora.mvp.model.CHomeDataModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CHomeDataPresenter(view: CBasePresenterView) : CBasePresenter(view) {
    var cHomeDataModel: CHomeDataModel =
            CHomeDataModel()

    fun getVipMemberDetail(onLoad: Consumer<CBaseReponseBody<CHomeDataBean>>,
                          onError: Consumer<Throwable>) {
        val disposable = cHomeDataModel
              .getCHomeData()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(onLoad, onError)

	    // Without this, the local Disposable would be dropped and nothing could cancel the request
	    // if the view goes away first.
	    view.addDisposable(disposable)
    }

}
