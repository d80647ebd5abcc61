/*
 * Requests customer details, consult entries and a paged ApplyAfterBean list through
 * CustomerDetailsModel. Unlike the other presenters, each chain calls subscribeOn(Schedulers.io())
 * so the model's work starts on an IO thread, then observes on the main thread for the consumers.
 * Each Disposable goes to view.addDisposable.
 */
package com.solverel.common.okhttp.formvp.presenter

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.ApplyAfterBean
import com.solverel.common.entity.ConsultBean
import com.solverel.common.entity.DetailsBean
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.CustomerDetailsModel
import com.solverel.common.okhttp.formvp.presentaion.CustomerDeatilsPresentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class CustomerDeatilsPresenter(view: BasePresenterView) : BasePresenter(view), CustomerDeatilsPresentation {
    /**
     * One model per presenter, used by all three methods.
     */
    var customer= CustomerDetailsModel()

    override fun customerDeatils(storeId: String, onLoad: Consumer<BaseResponse<DetailsBean>>, onError: Consumer<Throwable>) {
        // subscribeOn decides where subscription and upstream work begin wherever it sits in the
        // chain; the observeOn after it only switches delivery.
        view.addDisposable(customer.details(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError))
    }

    override fun consult(storeId: String, onLoad: Consumer<BaseResponse<ArrayList<ConsultBean>>>, onError: Consumer<Throwable>) {
        view.addDisposable(customer.consult(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError))
    }

    override fun applyAfter(pageNum: String, pageSize: String, onLoad: Consumer<BaseResponse<ApplyAfterBean>>, onError: Consumer<Throwable>) {
        // pageNum and pageSize arrive as Strings and are passed through unconverted, so no numeric
        // check happens in this class.
        view.addDisposable(customer.applyAfter(pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError))
    }
}
