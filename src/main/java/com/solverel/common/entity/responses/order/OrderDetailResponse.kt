/*
 * Holds one order's details in a mutable data class: recipient, store, status, amounts and counts
 * kept as strings, and fee, item and spell lists.
 */
package com.solverel.common.entity.responses.order

/**
 * Every property has a default (empty string, false or empty list), so an instance can be built
 * with no arguments and filled in afterwards.
 */
data class OrderDetailResponse(
    var isBig: Boolean = false,
    var createtime: String = "",
    var message: String = "",
    var orderId: String = "",
    var recAddr: String = "",
    var recAreaName: String = "",
    var recCityName: String = "",
    var recName: String = "",
    var recProvinceName: String = "",
    var recTel: String = "",
    var show: Boolean = false,
    var statusName: String = "",
    var storeId: String = "",
    var storeName: String = "",
    var totalcount: String = "",
    var totalfee: String = "",
    var totalmoney: String = "",
    var status: String = "",
    var urgentMoney: String = "",
    var feeList: List<FeeBean> = ArrayList(),
    var list: List<OrderBean> = ArrayList(),
    var spellAct: Boolean = false,
    var cancleButtonShow: Boolean = false,
    var spellDetail: List<SpellDetailBean> = ArrayList(),
    var spellTopDesc: String = "",
    var spellTotalDesc: String = ""
)
