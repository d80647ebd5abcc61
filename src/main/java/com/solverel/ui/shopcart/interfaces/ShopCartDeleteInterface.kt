/*
 * Handler contract for deleting items by id string, the two Clock actions and clearing all.
 */
package com.solverel.ui.shopcart.interfaces

interface ShopCartDeleteInterface {

    fun onDeleteItem(ids:String)
    fun onClockItem(tag: String,ids:String)

    fun onClockCouponItem(ids:String,goodsId:String)

    fun onClearAllItem()
}
