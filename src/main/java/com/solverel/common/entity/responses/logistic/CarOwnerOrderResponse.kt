/*
 * Groups an order page, text lines and a picture URL; no field has a default.
 */
package com.solverel.common.entity.responses.logistic

data class CarOwnerOrderResponse(
        /**
         * 物流订单列表
         */
        var pageList: CarOwnerOrderSuccessResponse,
        /**
         * 文字列表
         */
        var textList: ArrayList<String>,
        var picUrl: String
)
