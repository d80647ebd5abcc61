/*
 * Declares the favourites contract. View inherits everything from BasePresenterView. Presenter
 * offers paged lists of saved stores and goods, removal of each by refId, and a telephone
 * statistics call. Every method returns nothing, so results reach the caller only through the
 * onLoad Consumer with a BaseResponse or the onError Consumer with a Throwable.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.collect.CollectGoodResponse
import com.solverel.common.entity.responses.collect.CollectResponse

import io.reactivex.functions.Consumer

interface CollectPresentation {

    interface View : BasePresenterView

    /**
     * The paged loaders take only pageNum, and no page size is passed at this level.
     */
    interface Presenter {
        /*获取收藏列表*/
        fun loadStores(pageNum: Int,
                        onLoad: Consumer<BaseResponse<CollectResponse>>,
                        onError: Consumer<Throwable>)
        /*取消收藏*/
        fun cancelStore(refId:String,
                        onLoad: Consumer<BaseResponse<String>>,
                        onError: Consumer<Throwable>)

        /*获取收藏商品列表*/
        fun loadGoods(pageNum: Int,
                        onLoad: Consumer<BaseResponse<CollectGoodResponse>>,
                        onError: Consumer<Throwable>)
        /*电话统计*/
        fun telephoneStatistics(storeId:String,
                                type:String,
                                dialNumber:String,
                                onLoad: Consumer<BaseResponse<String>>,
                                onError: Consumer<Throwable>)
        /*取消收藏商品*/
        fun cancelGoods(refId:String,
                        onLoad: Consumer<BaseResponse<String>>,
                        onError: Consumer<Throwable>)
    }
}
