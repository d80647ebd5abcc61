package com.solverel.common.okhttp.formvp.presenter

import android.util.Log

import com.solverel.common.base.BasePresenterView
import com.solverel.common.entity.ToBuyBean
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.shopcart.ShoppingCartResponse
import com.solverel.common.okhttp.formvc.BasePresenter
import com.solverel.common.okhttp.formvp.model.ShopCartModel
import com.solverel.common.okhttp.formvp.presentaion.ShopCartPresentation
import com.solverel.common.utils.AlertDialogUtil
import com.solverel.ui.shopcart.interfaces.ShopCartEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class ShopCartPresenter(view: BasePresenterView) : BasePresenter(view), ShopCartPresentation {

    var shopCartModel: ShopCartModel

    init {
        shopCartModel = ShopCartModel()
    }

    /**
     * Held as a String and starts empty rather than "0". Nothing in this class sets it.
     */
    var shopCartCount: String = ""//购物车商品数量

    /**
     * The cart of the last successful getShopCart; updateNums changes its rows.
     */
    private var shoppingCart: List<ShoppingCartResponse> = ArrayList()

    /**
     * The request runs on the io scheduler, and onLoad and onError run on the main thread, so both
     * may touch views. The view disposes the request when it is destroyed.
     */
    override fun getShopCart(onLoad: Consumer<BaseResponse<ArrayList<ShoppingCartResponse>>>,
                             onError: Consumer<Throwable>) {
        view.addDisposable(shopCartModel.requestShoppingCartList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { if (it.isSuccess && it.result != null) shoppingCart = it.result }
                .subscribe(onLoad, onError))
    }

    override fun getShopCartDelete(id: String, onLoad: Consumer<BaseResponse<String>>,
                                   onError: Consumer<Throwable>) {
        view.addDisposable(shopCartModel.requestShoppingCartDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError))
    }

    override fun getShopCartUpdate(count: String, id: String, standardcfg: String,
                                   onLoad: Consumer<BaseResponse<ToBuyBean>>, onError: Consumer<Throwable>) {
        view.addDisposable(shopCartModel.requestShoppingCartUpdate(count, id, standardcfg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError))
    }

    /**
     * Same threading as the other calls here: the network work runs on io and the callbacks run on
     * the main thread.
     */
    override fun getShopCartClock(selected: String, id: String, onLoad: Consumer<BaseResponse<String>>,
                                  onError: Consumer<Throwable>) {
        view.addDisposable(shopCartModel.getShopCartClock(selected, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError))
    }

    /**
     * Sends the quantity a cart row now shows. On success the row takes the count, the price and
     * the limit text, and ShopCartEvent has the cart redrawn; a rejected update shows the
     * server's message.
     */
    fun updateNums(incrementId: String, incrementGoodsCount: String) {
        val goods = shoppingCart.flatMap { it.goodsToBuyDtos }.first { it.id == incrementId }
        getShopCartUpdate(incrementGoodsCount, incrementId, goods.standardCfg, Consumer { response ->
            if (response.isSuccess) {
                goods.count = incrementGoodsCount.toInt()
                goods.price = response.result.price
                goods.limitDesc = response.result.limitDesc
                EventBus.getDefault().post(ShopCartEvent())
            } else {
                AlertDialogUtil.showCartFalse(view.currentActivity, response.msg)
            }
        }, Consumer { throwable -> Log.e(TAG, "error", throwable) })
    }
}
