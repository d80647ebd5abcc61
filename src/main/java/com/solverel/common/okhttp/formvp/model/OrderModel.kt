/*
 * Every override passes its arguments in the same order to one apiService call and returns that
 * Observable without subscribing to it or changing it. The three paged list calls differ only in
 * filtering: loadOrder adds a type, loadAllOrder adds none and loadOrderSearch adds a goods name.
 * The delete, remind, confirm, buy-again, cancel and one-button-receive actions all answer with
 * BaseResponse<String>.
 */
package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.order.LookCommentBean
import com.solverel.common.entity.responses.order.OrderDetailResponse
import com.solverel.common.entity.responses.order.OrderResponse
import com.solverel.common.okhttp.formvp.presentaion.OrderPresentation

import io.reactivex.Observable

/**
 * Implements OrderPresentation.Model. The order id overload of loadOrder asks for the order's
 * detail; the paged one for a list of one order state.
 */
class OrderModel : BaseModel(), OrderPresentation.Model {
    override fun loadOrder(pageNum: Int, pageSize: Int, type: Int): Observable<BaseResponse<OrderResponse>> {
        return apiService.loadOrder(pageNum, pageSize, type)
    }

    override fun loadAllOrder(pageNum: Int, pageSize: Int): Observable<BaseResponse<OrderResponse>> {
        return apiService.loadAllOrder(pageNum, pageSize)
    }

    override fun loadOrderSearch(goodsname: String, pageNum: Int, pageSize: Int): Observable<BaseResponse<OrderResponse>> {
        return apiService.loadOrderSearch(goodsname, pageNum, pageSize)
    }

    override fun deleteOrder(id: String): Observable<BaseResponse<String>> {
        return apiService.deleteOrder(id)
    }

    override fun remindSend(id: String): Observable<BaseResponse<String>> {
        return apiService.remindSend(id)
    }

    override fun remindAcceptOrder(id: String): Observable<BaseResponse<String>> {
        return apiService.remindAcceptOrder(id)
    }

    /**
     * Kotlin picks this overload by its single String argument. It reaches loadOrderDetail rather
     * than loadOrder, so renaming or removing either overload changes which endpoint a caller
     * reaches.
     */
    override fun loadOrder(id: String): Observable<BaseResponse<OrderDetailResponse>> {
        return apiService.loadOrderDetail(id)
    }

    override fun confirmReceive(id: String): Observable<BaseResponse<String>> {
        return apiService.confirmReceive(id)
    }

    override fun buyOrderAgain(orderId: String): Observable<BaseResponse<String>> {
        return apiService.buyOrderAgain(orderId)
    }

    override fun loadLookComment(id: String): Observable<BaseResponse<LookCommentBean>> {
        return apiService.loadLookComment(id)
    }

    override fun cancelOrder(id: String): Observable<BaseResponse<String>> {
        return apiService.cancelOrder(id)
    }

    /**
     * ids is one String passed through as is. If several orders are meant, the caller must join
     * them into this one String.
     */
    override fun oneButtonReceive(ids: String): Observable<BaseResponse<String>> {
        return apiService.oneButtonReceive(ids)
    }
}
