/*
 * Holds id, type and visitcontent strings, each defaulting to empty so it can be built with no
 * arguments.
 */
package com.solverel.common.entity.responses.shop

data class StoreGoodsActivityListBean(

    var id: String = "",
    var type: String = "",
    var visitcontent: String = ""
)
