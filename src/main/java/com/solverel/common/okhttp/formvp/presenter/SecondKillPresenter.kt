/*
 * Connects a view to SecondKillModel for two requests: a paged, typed list load and a reminder
 * keyed by refid. Both take the model's observable, move delivery to the Android main thread,
 * subscribe the caller's consumers and register the Disposable with the view.
 */
package com.solverel.common.okhttp.formvp.presenter

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.logistic.SecondKillItem
import com.solverel.common.entity.responses.logistic.SecondKillResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.SecondKillModel
import com.solverel.common.okhttp.formvp.presentaion.SecondKillPresentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class SecondKillPresenter(view: BasePresenterView) : BasePresenter(view), SecondKillPresentation.Presenter {

    /**
     * A public var created at construction, so each call uses whichever model is assigned when it
     * runs.
     */
    var secondKillModel: SecondKillModel = SecondKillModel();

    override fun loadSecondKill(pageNum: Int, type: Int, onLoad: Consumer<BaseResponse<SecondKillResponse>>, onError: Consumer<Throwable>) {
        // The page size is fixed at 10. The type is passed straight to the model, with no dispatch
        // like the one in OrderPresenter.loadOrder.
        val disposable = secondKillModel.loadSecondKill(pageNum,10,type).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    override fun remindSecondKill(refid: String, onLoad: Consumer<BaseResponse<SecondKillItem>>, onError: Consumer<Throwable>) {
        // The result arrives as a single SecondKillItem, which the caller's onLoad receives on the
        // main thread.
        val disposable = secondKillModel.remindSecondKill(refid).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

}
