/*
 * Defines the store-page contract. Model returns RxJava Observables for the store detail, two
 * goods listings, and collecting or uncollecting the store. Presenter exposes the same five
 * operations with onLoad and onError Consumers instead of return values. Several Presenter
 * signatures are narrower than their Model ones, so implementations must supply the missing values
 * themselves.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.shop.ShopDetailBean
import com.solverel.common.entity.responses.shop.ShopDetailResponse
import com.solverel.common.entity.responses.shop.ShopGoodsResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface ShopPresentation {

    interface View : BasePresenterView

    interface Model {
        /**
         * Model.loadDetail and Model.loadGoods take equCode, which the Presenter versions lack, so
         * a presenter implementation must provide it.
         */
        fun loadDetail(storeId: String,
                       hitId: String, equCode: String): Observable<BaseResponse<ShopDetailResponse>>

        /**
         * loadGoodsOrderByNew and loadGoods also take pageSize here, which is absent on the
         * Presenter side.
         */
        fun loadGoodsOrderByNew(storeId: String,  pageNum: Int, pageSize: Int): Observable<BaseResponse<ShopGoodsResponse>>

        fun loadGoods(storeId: String,sort: String,  pageNum: Int, pageSize: Int,equCode: String): Observable<BaseResponse<ShopDetailBean.Cat1ListBean>>

        /**
         * collectShop returns a ShopDetailResponse, while cancelCollect returns only a String
         * payload.
         */
        fun collectShop(refId: String): Observable<BaseResponse<ShopDetailResponse>>

        fun cancelCollect(refId: String): Observable<BaseResponse<String>>
    }

    interface Presenter {
        fun loadDetail(storeId: String, hitId: String,
                       onLoad: Consumer<BaseResponse<ShopDetailResponse>>,
                       onError: Consumer<Throwable>)

        fun loadGoodsOrderByNew(storeId: String,
                                pageNum: Int,
                                onLoad: Consumer<BaseResponse<ShopGoodsResponse>>,
                                onError: Consumer<Throwable>)

        fun loadGoods(storeId: String, sort: String, pageNum: Int,
                                onLoad: Consumer<BaseResponse<ShopDetailBean.Cat1ListBean>>,
                                onError: Consumer<Throwable>)

        fun collectShop(refId: String,
                        onLoad: Consumer<BaseResponse<ShopDetailResponse>>,
                        onError: Consumer<Throwable>)

        fun cancelCollect(refId: String,
                          onLoad: Consumer<BaseResponse<String>>,
                          onError: Consumer<Throwable>)

    }
}
