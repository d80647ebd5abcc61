package com.solverel.common.okhttp.formvp.model

import com.solverel.common.entity.ToBuyBean
import com.solverel.common.entity.responses.BaseResponse
import com.solverel.common.entity.responses.shopcart.ShoppingCartResponse

import io.reactivex.Observable

import java.util.ArrayList

/**
 * Shopping cart requests: the cart, deleting and updating its rows, and selecting rows.
 */
class ShopCartModel : BaseModel() {
    fun requestShoppingCartList(): Observable<BaseResponse<ArrayList<ShoppingCartResponse>>> {
        return apiService.requestShoppingCartList()
    }

    fun requestShoppingCartDelete(ids: String): Observable<BaseResponse<String>> {
        return apiService.requestShoppingCartDelete(ids)
    }

    fun requestShoppingCartUpdate(count: String, id: String, standardcfg: String): Observable<BaseResponse<ToBuyBean>> {
        return apiService.requestShoppingCartUpdate(count, id, standardcfg)
    }

    /**
     * selected is "1" to select the rows of ids, "0" to clear them.
     */
    fun getShopCartClock(selected: String, ids: String): Observable<BaseResponse<String>> {
        return apiService.getShopCartClock(selected, ids)
    }
}
