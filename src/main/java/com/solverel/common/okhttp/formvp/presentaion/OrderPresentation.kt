/*
 * Defines the order contract. Model returns an RxJava Observable for each request, and Presenter
 * exposes matching operations that report through onLoad and onError Consumers. Lists are paged,
 * filtered by type, or searched by goods name. Single orders can be loaded, deleted, cancelled,
 * confirmed, bought again or reminded, and several can be received at once through ids. Both
 * layers overload loadOrder, once for a page of orders and once for one order's detail, so the
 * argument types decide which request runs.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.order.LookCommentBean
import com.solverel.common.entity.responses.order.OrderDetailResponse
import com.solverel.common.entity.responses.order.OrderResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface OrderPresentation {

    interface View : BasePresenterView

    interface Model {
        fun loadOrder(pageNum:Int,pageSize:Int,type:Int): Observable<BaseResponse<OrderResponse>>
        fun loadAllOrder(pageNum:Int,pageSize:Int): Observable<BaseResponse<OrderResponse>>
        fun loadOrderSearch(goodsname: String,pageNum:Int,pageSize:Int): Observable<BaseResponse<OrderResponse>>
        fun deleteOrder(id:String): Observable<BaseResponse<String>>
        fun remindSend(id:String): Observable<BaseResponse<String>>
        fun remindAcceptOrder(id:String): Observable<BaseResponse<String>>
        fun loadOrder(id:String): Observable<BaseResponse<OrderDetailResponse>>
        fun confirmReceive(id:String): Observable<BaseResponse<String>>
        fun buyOrderAgain(orderId:String):Observable<BaseResponse<String>>//再次购买
        fun loadLookComment(id:String): Observable<BaseResponse<LookCommentBean>>
        fun cancelOrder(id:String): Observable<BaseResponse<String>>
        /**
         * ids is a single String that carries every order to be received in one call.
         */
        fun oneButtonReceive(ids:String): Observable<BaseResponse<String>>
    }

    interface Presenter {
        /**
         * Apart from loadOrderSearch, the paged Presenter loaders drop pageSize, so the
         * implementation must pick the size before calling Model.
         */
        fun loadOrder(pageNum: Int, type: Int,
                      onLoad: Consumer<BaseResponse<OrderResponse>>,
                      onError: Consumer<Throwable>)
        fun loadAllOrder(pageNum:Int,
                         onLoad: Consumer<BaseResponse<OrderResponse>>,
                         onError: Consumer<Throwable>)
        fun loadOrderSearch(searchInput:String,pageNum:Int,pageSize:Int,
                            onLoad: Consumer<BaseResponse<OrderResponse>>,
                            onError: Consumer<Throwable>)
        /**
         * remindSend, remindAcceptOrder and buyOrderAgain take no callbacks, so callers get no
         * result or error back through this interface, even though the Model versions return an
         * Observable.
         */
        fun remindSend(id:String)
        fun deleteOrder(id:String,
                        onLoad: Consumer<BaseResponse<String>>,
                        onError: Consumer<Throwable>)
        fun remindAcceptOrder(id:String)
        fun loadOrder(id:String,
                      onLoad: Consumer<BaseResponse<OrderDetailResponse>>,
                      onError: Consumer<Throwable>)
        fun confirmReceive(id:String,
                           onLoad: Consumer<BaseResponse<String>>,
                           onError: Consumer<Throwable>)
        fun buyOrderAgain(orderId:String)
        fun loadLookComment(id:String,
                            onLoad: Consumer<BaseResponse<LookCommentBean>>,
                            onError: Consumer<Throwable>)
        fun cancelOrder(id:String,
                           onLoad: Consumer<BaseResponse<String>>,
                           onError: Consumer<Throwable>)
        fun oneButtonReceive(ids:String,
                        onLoad: Consumer<BaseResponse<String>>,
                        onError: Consumer<Throwable>)
    }
}
