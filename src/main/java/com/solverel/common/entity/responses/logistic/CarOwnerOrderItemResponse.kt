/*
 * Data holder for one order, whose goodsList nests CarOwnerGoodItemResponse entries.
 */
package com.solverel.common.entity.responses.logistic

import java.util.ArrayList

/**
 * Only the String fields default to empty; goodsList, orderPrice and the four Int fields must be
 * passed.
 */
data class CarOwnerOrderItemResponse(
        var orderTime: String = "",
        var receiver: String = "",
        var mobile: String = "",
        var orderStatus: String = "",
        var goodsList: ArrayList<CarOwnerGoodItemResponse>,
        var orderPrice: Float,
        var type: Int,
        var typeNew: Int,
        var goodsStatus: Int,
        var orderCount: Int,
        var orderNo: String = "",
        var owner: String = ""
)
