/*
 * Holds a store's goods list, total count and order id.
 */
package com.solverel.common.entity.responses.logistic

/**
 * totalCount is set independently, not computed from goodsList.
 */
data class LogisticResponse(var storeName: String = "",
                            var totalCount: Int = 0,
                            var goodsList: MutableList<LogisticGoodBean> = ArrayList(),
                            var orderId:String = "")
