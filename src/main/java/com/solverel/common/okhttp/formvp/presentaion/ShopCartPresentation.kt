/*
 * Gathers shopping-cart requests in one flat interface. It fetches the cart as a list, deletes by
 * id, sends a selected value for an id, and updates count and standardcfg for an id. Each call
 * returns nothing and reports via onLoad with a BaseResponse or onError with a Throwable.
 */
package com.solverel.common.okhttp.formvp.presentaion

import com.solverel.common.entity.ToBuyBean
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.shopcart.ShoppingCartResponse

import io.reactivex.functions.Consumer

import java.util.ArrayList

interface ShopCartPresentation {

    fun getShopCart(
            onLoad: Consumer<BaseResponse<ArrayList<ShoppingCartResponse>>>,
            onError: Consumer<Throwable>
    )

    fun getShopCartDelete(
            id:String,
            onLoad: Consumer<BaseResponse<String>>,
            onError: Consumer<Throwable>
    )

    fun getShopCartClock(
            selected:String,
            id:String,
            onLoad: Consumer<BaseResponse<String>>,
            onError: Consumer<Throwable>
    )
    /**
     * count arrives as a String, so any numeric check must happen in the caller or the
     * implementation. The update answers with a ToBuyBean rather than a plain String.
     */
    fun getShopCartUpdate(
            count:String,
            id:String,
            standardcfg:String,
            onLoad: Consumer<BaseResponse<ToBuyBean>>,
            onError: Consumer<Throwable>
    )

}
