/*
 * Turns view requests about orders into OrderModel calls. These cover the full list, a filtered
 * list, order detail, search and comment lookup, plus the cancel, delete, confirm-receipt,
 * reminder and buy-again actions. Every request follows the same path: the model's observable,
 * observeOn the Android main thread, subscribe, then view.addDisposable with the returned
 * Disposable. Most methods pass the caller's onLoad and onError straight through. The reminder and
 * buy-again methods handle results themselves: they toast the response message and log failures.
 * The companion holds the order type codes that loadOrder dispatches on and a helper that sets up
 * a SwipeRefreshLayout.
 */
package com.solverel.common.okhttp.formvp.presenter

import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log

import com.solverel.R
import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.order.LookCommentBean
import com.solverel.common.entity.responses.order.OrderDetailResponse
import com.solverel.common.entity.responses.order.OrderResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.OrderModel
import com.solverel.common.okhttp.formvp.presentaion.OrderPresentation
import com.solverel.common.utils.ConnecStatusUtils
import com.solverel.common.utils.ToastUtil
import com.solverel.common.views.menu.ActionDialogContentView
import com.solverel.ui.MainActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

class OrderPresenter(view: BasePresenterView) : BasePresenter(view), OrderPresentation.Presenter {
    /**
     * A single model instance, created in init and shared by every request from this presenter.
     */
    private val orderModel: OrderModel

    init {
        orderModel = OrderModel()
    }

    /**
     * Exposes that same model instance, so callers can reach model calls that this presenter does
     * not wrap.
     */
    fun getOrderModel(): OrderModel {
        return orderModel
    }

    override fun loadAllOrder(pageNum: Int, onLoad: Consumer<BaseResponse<OrderResponse>>, onError: Consumer<Throwable>) {
        // The page size is fixed at 10; only the page number comes from the caller.
        val disposable = orderModel.loadAllOrder(pageNum, 10).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    override fun loadOrder(pageNum: Int, type: Int, onLoad: Consumer<BaseResponse<OrderResponse>>, onError: Consumer<Throwable>) {
        // Dispatches on the companion's type codes. Codes 22, 33, 44, 88 and 1 go to the model's
        // filtered query with page size 10, 0 falls back to loadAllOrder, and any other value is
        // only logged. For example, type 33 calls orderModel.loadOrder(pageNum, 10, 33). Type 5
        // logs and invokes neither onLoad nor onError, so a caller waiting on a callback gets
        // nothing.
        when (type) {
            88, 22, 33, 44 -> {

                val disposable = orderModel.loadOrder(pageNum, 10, type).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
                view.addDisposable(disposable)
            }
            0 -> loadAllOrder(pageNum, onLoad, onError)
            1 -> {
                val disposable = orderModel.loadOrder(pageNum, 10, type).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
                view.addDisposable(disposable)
            }
            else -> Log.e(TAG, "error of type when type value is : $type")
        }
    }

    override fun cancelOrder(id: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        val disposable = orderModel.cancelOrder(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    override fun deleteOrder(id: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        val disposable = orderModel.deleteOrder(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    override fun confirmReceive(id: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        val disposable = orderModel.confirmReceive(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    override fun oneButtonReceive(ids: String, onLoad: Consumer<BaseResponse<String>>, onError: Consumer<Throwable>) {
        val disposable = orderModel.oneButtonReceive(ids).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    override fun remindAcceptOrder(id: String) {
        // The response message is toasted whether or not the request succeeded. A failure is only
        // logged, with no feedback shown to the user.
        val disposable = orderModel.remindAcceptOrder(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<BaseResponse<String>> { response -> ToastUtil.show(response.msg) }, Consumer<Throwable> { e -> this@OrderPresenter.showError(e) })
        view.addDisposable(disposable)
    }

    override fun remindSend(id: String) {
        // Handled the same way as remindAcceptOrder: the server message is toasted and any error
        // is logged.
        val disposable = orderModel.remindSend(id).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<BaseResponse<String>> { response -> ToastUtil.show(response.msg) }, Consumer<Throwable> { e -> this@OrderPresenter.showError(e) })
        view.addDisposable(disposable)
    }

    /**
     * This overload takes a String id and returns one order's detail, unlike the Int-based list
     * overload above.
     */
    override fun loadOrder(id: String, onLoad: Consumer<BaseResponse<OrderDetailResponse>>, onError: Consumer<Throwable>) {
        val disposable = orderModel.loadOrder(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    override fun buyOrderAgain(orderId: String) {
        val disposable = orderModel.buyOrderAgain(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<BaseResponse<String>> { response ->
            ToastUtil.show(response.msg)
            // Navigation happens only when isSuccess is true. MainActivity is opened in single-top
            // mode from the view's current activity, then a HomePageChangeTabEvent carrying 3 is
            // posted on the default EventBus. The toast before this check is shown in both
            // outcomes.
            if (response.isSuccess) {
                MainActivity.openSingleTop(view.currentActivity)
                EventBus.getDefault().post(ActionDialogContentView.HomePageChangeTabEvent(3))
            }
        }, Consumer<Throwable> { e -> this@OrderPresenter.showError(e) })
        view.addDisposable(disposable)
    }

    override fun loadLookComment(id: String, onLoad: Consumer<BaseResponse<LookCommentBean>>, onError: Consumer<Throwable>) {
        val disposable = orderModel.loadLookComment(id).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    /**
     * Unlike the other list loaders, the page size here is supplied by the caller.
     */
    override fun loadOrderSearch(goodsname: String, pageNum: Int, pageSize: Int, onLoad: Consumer<BaseResponse<OrderResponse>>, onError: Consumer<Throwable>) {
        val disposable = orderModel.loadOrderSearch(goodsname, pageNum, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribe(onLoad, onError)
        view.addDisposable(disposable)
    }

    /**
     * The shared error handler for the self-handled requests. It only logs the throwable, with its
     * stack trace, under TAG.
     */
    private fun showError(e: Throwable) {
        Log.e(TAG, "error", e)
    }

    companion object {

        @JvmStatic
        val orderTypeAll = 0
        @JvmStatic
        var orderTypeAccept: Int = 1
            private set
        @JvmStatic
        var orderTypePayment = 22
            private set
        @JvmStatic
        var orderTypeSend = 33
            private set
        @JvmStatic
        var orderTypeSended = 44
            private set
        @JvmStatic
        var orderTypeEvaluate = 88
            private set

        @JvmStatic
        fun initRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout, refreshListener: SwipeRefreshLayout.OnRefreshListener) {
            swipeRefreshLayout.setOnRefreshListener(refreshListener)
            swipeRefreshLayout.setProgressViewOffset(false, ConnecStatusUtils.dpToPx(swipeRefreshLayout.resources, 5f), ConnecStatusUtils.dpToPx(swipeRefreshLayout.resources, 30f))
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.color_17ab56, R.color.colorPrimary, R.color.colorPrimaryDark)
            swipeRefreshLayout.isEnabled = true
        }
    }
}
