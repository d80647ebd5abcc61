/*
 * Runs the owner-info request through the model and delivers the response or the error to the
 * caller's consumers on the Android main thread.
 */
package com.calnora.mvp.presenter

import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.COwnerInfo
import com.calnora.mvp.CBasePresenter
import com.calnora.mvp.CBasePresenterView
import com.calnora.mvp.model.CCarOwnerInfoModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CCarOwnerInfoPresenter(view: CBasePresenterView) : CBasePresenter(view) {
    var cCarOwnerInfoModel: CCarOwnerInfoModel =
            CCarOwnerInfoModel()

    fun getOwnerInfo(phoneNumber :String?,onLoad: Consumer<CBaseReponseBody<COwnerInfo>>,
                          onError: Consumer<Throwable>) {
        val disposable = cCarOwnerInfoModel
              .getCCarOwnerInfo(phoneNumber)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(onLoad, onError)

	    // The Disposable is held only in a local, so handing it to the view is the one place it is
	    // kept for cancelling this request later.
	    view.addDisposable(disposable)
    }

}
