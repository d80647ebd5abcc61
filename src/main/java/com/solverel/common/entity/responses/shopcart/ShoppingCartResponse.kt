/*
 * Mutable model of one store's cart group, holding store identity, coupon and selection flags, and
 * a list of GoodsToBuyDto items.
 */
package com.solverel.common.entity.responses.shopcart

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class ShoppingCartResponse(
        var storeName: String = (""),
        var storeId: Int = (0),
        var couponShow: Boolean = (false),
        var isGroupSelected: Boolean = (false),
        var goodsToBuyDtos: ArrayList<GoodsToBuyDto> = (ArrayList()),
        var selected: Boolean = (false),
        var goodsIdStr: String = ("")
)
