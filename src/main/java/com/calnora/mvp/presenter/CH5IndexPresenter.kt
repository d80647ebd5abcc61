/*
 * Loads the H5 index list through the model, delivers it or the error to the caller's consumers on
 * the Android main thread, and registers the subscription with the view.
 */
package com.calnora.mvp.presenter

import com.calnora.cservice.CBaseReponseBody
import com.calnora.cservice.CH5Index
import com.calnora.mvp.CBasePresenter
import com.calnora.mvp.CBasePresenterView
import com.calnora.mvp.model.CH5IndexModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CH5IndexPresenter(view: CBasePresenterView) : CBasePresenter(view) {
    /**
     * Created once per presenter; each getH5Index call makes a fresh subscription to this same
     * model.
     */
    var cH5IndexModel: CH5IndexModel =
            CH5IndexModel()

    fun getH5Index(onLoad: Consumer<CBaseReponseBody<List<CH5Index>>>,
                          onError: Consumer<Throwable>) {
        val disposable = cH5IndexModel
              .getH5Index()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(onLoad, onError)

	    view.addDisposable(disposable)
    }

}
