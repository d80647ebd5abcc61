package com.solverel.ui.shopcart

import com.solverel.ui.shopcart.interfaces.ShopCartDeleteInterface

internal class ShopCartAdapterItemsDelete1 : ShopCartDeleteInterface {
    override fun onClockCouponItem(ids: String, goodsId: String) {
        TODO("not implemented")
    }

    override fun onDeleteItem(ids: String) {
        TODO("not implemented")
    }

    override fun onClockItem(tag: String, ids: String) {
        TODO("not implemented")
    }

    override fun onClearAllItem() {
        TODO("not implemented")
    }
}
