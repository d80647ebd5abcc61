package com.solverel.common.entity.responses.order

/**
 * 功    能：总单数据模型
 */
data class BigOrderBean(
        var isBig: Boolean = false,
        var orderId: String = "",
        var orderList: MutableList<OrderBean> = arrayListOf(),
        var realPayMoney: String = "",
        var status: String = "",
        var statusName: String = "",
        var totalCount: String = "",
        //辅助数据
        var isCheck: Boolean = false,
        var urgentMoney: String = "",

        //扩充
        var cancleButtonShow: Boolean = false


)
