/*
 * Declares the contract for the accessories screen. View only inherits BasePresenterView.
 * Presenter exposes three requests, and each one returns nothing and reports back through a pair
 * of RxJava Consumers: onLoad for a BaseResponse and onError for a Throwable. Unlike the Order or
 * Logistic contracts, there is no Model interface here, so this contract fixes only the Presenter
 * side.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.accessories.AccessoriesResponse
import com.solverel.common.entity.responses.accessories.AccessoryInfoResponse

import io.reactivex.functions.Consumer

interface AccessoriesPresentation {

    interface View : BasePresenterView

    /**
     * Only getFixStoreInfo accepts a nullable id, so its implementation must cope with a null.
     * Every other string parameter is non-null. statisticsChat takes number as a String alongside
     * an Int type.
     */
    interface Presenter {
        /**获取维修店列表*/
        fun getFixStores(pageNumber: Int,
                         queryString: String,
                         hitId: String,
                         flag: String,
                         onLoad: Consumer<BaseResponse<AccessoriesResponse>>,
                         onError: Consumer<Throwable>)
        /**获取维修店详细信息*/
        fun getFixStoreInfo(id: String?,
                            onLoad: Consumer<BaseResponse<AccessoryInfoResponse>>,
                            onError: Consumer<Throwable>)
        /**聊天信息统计接口*/
        fun statisticsChat(storeId: String,
                           type: Int,
                           number:String,
                           onLoad: Consumer<BaseResponse<String>>,
                           onError: Consumer<Throwable>)
    }
}
