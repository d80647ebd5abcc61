/*
 * Wraps the collection endpoints: paged lists of collected stores and goods, removal of a
 * collected store or good by refId, and a call-statistics report sent through ShopModel. Each
 * method builds one request, moves result delivery to the Android main thread and passes the
 * Disposable straight into view.addDisposable. No method checks its arguments first, so empty ids
 * are still sent.
 */
package com.solverel.common.okhttp.formvp.presenter

import com.solverel.Api
import com.solverel.ApiService
import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.collect.CollectGoodResponse
import com.solverel.common.entity.responses.collect.CollectResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.ShopModel
import com.solverel.common.okhttp.formvp.presentaion.CollectPresentation
import com.solverel.common.utils.ConnecStatusUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CollectPresenter(view: BasePresenterView) : BasePresenter(view), CollectPresentation.Presenter {
    var apiService: ApiService = Api.getApiServiceInstance()
    var shopModel= ShopModel()

    override fun loadStores(pageNum: Int, onLoad: Consumer<BaseResponse<CollectResponse>>, onError: Consumer<Throwable>) {
        // Page size is fixed at 10 for both the store list and the goods list.
        view.addDisposable(apiService.loadCollectShop(pageNum,10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError))
    }

    override fun loadGoods(pageNum: Int, onLoad: Consumer<BaseResponse<CollectGoodResponse>>, onError: Consumer<Throwable>) {
        view.addDisposable(apiService.loadCollectGood(pageNum,10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError))
    }

    override fun cancelStore(refId: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        // refId is forwarded unchanged to the service in both cancel methods.
        view.addDisposable(apiService.cancelCollectShop(refId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError))
    }

    override fun cancelGoods(refId: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        view.addDisposable(apiService.cancelCollectGood(refId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError))
    }

    override fun telephoneStatistics(storeId: String, type: String, dialNumber: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        // Unlike the other methods here, this one goes through ShopModel and adds the current
        // activity's getAndroidId value as the token. type is already a String, whereas
        // statisticsChat in AccessoriesPresenter converts an Int.
        var token= ConnecStatusUtils.getAndroidId(view.currentActivity)
        view.addDisposable(shopModel.telephoneStatistics(storeId,token,type,dialNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError))
    }
}
