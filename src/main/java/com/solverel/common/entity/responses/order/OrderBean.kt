package com.solverel.common.entity.responses.order

/**
 * One store's order inside a big order: its goods, fee lines and how it is paid and sent.
 */
data class OrderBean(
        var orderId: String = "",
        var storeId: String = "",
        var storeName: String = "",
        var statusName: String = "",
        var payType: String = "",
        var sendType: String = "",
        var buyMsg: String = "",
        var isCover: Boolean = false,
        var goodsOrderGoodss: ArrayList<OrderBeanGoods> = arrayListOf(),
        var orderFeeList: List<OrderFeeBean> = ArrayList()
)
