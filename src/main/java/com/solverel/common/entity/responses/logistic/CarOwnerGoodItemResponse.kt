/*
 * Plain data holder for one goods entry; only goodsPic, goodsName and fitCar default to empty
 * strings, so every other field must be passed.
 */
package com.solverel.common.entity.responses.logistic

data class CarOwnerGoodItemResponse(
        var goodsPic: String = "",
        var goodsName: String = "",
        var fitCar: String = "",
        var goodsCount: Int,
        var goodsPrice: String,
        var goodsProcPrice: String,
        var goodsSku: String,
        var goodsId: String,
        var serveSource: Int,
        var serveType: Int,
        var skuExist: Boolean
)
