/*
 * Fetches store details, paged store lists and chat/call statistics as RxJava requests, using
 * either the shared ApiService or its own ShopModel. Results and errors reach the caller's onLoad
 * or onError consumers on the Android main thread. Each request started here hands its Disposable
 * to the view through addDisposable.
 */
package com.solverel.common.okhttp.formvp.presenter

import com.solverel.Api
import com.solverel.ApiService
import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.accessories.AccessoriesResponse
import com.solverel.common.entity.responses.accessories.AccessoryInfoResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.ShopModel
import com.solverel.common.okhttp.formvp.presentaion.AccessoriesPresentation
import com.solverel.common.utils.ConnecStatusUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class AccessoriesPresenter(view: BasePresenterView?) : BasePresenter(view), AccessoriesPresentation.Presenter {
    /**
     * Public and mutable; it starts as the instance from Api.getApiServiceInstance() and serves
     * getFixStoreInfo and getFixStores.
     */
    var apiService: ApiService = Api.getApiServiceInstance()
    /**
     * Used only by statisticsChat in this class.
     */
    var shopModel= ShopModel()

    override fun getFixStoreInfo(id: String?, onLoad: Consumer<BaseResponse<AccessoryInfoResponse>>, onError:  Consumer<Throwable>){
        // When isNull flags the id, no request is made and neither onLoad nor onError runs, so the
        // caller gets no signal; statisticsChat behaves the same way.
        if (isNull(id)){
            return
        }
        // The getAndroidId value for the current activity is sent as the user token.
        var userToken= ConnecStatusUtils.getAndroidId(view.currentActivity)
        // observeOn moves only the delivery of results and errors to the main thread, so both
        // consumers may update views.
        val disposable= apiService.getFixStoreInfo(id,userToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

    override fun statisticsChat(storeId: String, type: Int, number: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        if (isNull(storeId) || isNull(type) ||isNull(number)){
            return
        }
        var token= ConnecStatusUtils.getAndroidId(view.currentActivity)
        // type is sent as its decimal string, e.g. 3 becomes "3".
        val disposable= shopModel.telephoneStatistics(storeId,token,type.toString(),number)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError)
        view.addDisposable(disposable)
    }

    override fun getFixStores(pageNumber: Int, queryString: String, hitId: String, flag: String, onLoad: Consumer<BaseResponse<AccessoriesResponse>>, onError: Consumer<Throwable>) {
        var token= ConnecStatusUtils.getAndroidId(view.currentActivity)
        // flag "2" picks getFixStore with page size, page and query only; any other value, e.g.
        // "1" or "", picks getFixStoreEs, which also gets the token and hitId. Both fix the page
        // size at 10.
        val disposable= if(flag=="2"){
            apiService.getFixStore(10,pageNumber,queryString)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onLoad,onError)
        }else{
            apiService.getFixStoreEs(10,pageNumber,token,queryString,hitId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onLoad,onError)
        }
        view.addDisposable(disposable)
    }
}
