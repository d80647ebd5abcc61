/*
 * Groups nullable pending-work counts with a sales amount kept as BigDecimal, so money avoids
 * floating-point rounding.
 */
package com.calnora.cservice

import java.math.BigDecimal

data class CHomeDataBean( // 待接单数量
    var appointmentTotal: Int? = null,
    // 待处理订单数量
    var mallOrderTotal: Int? = null,
    // 销售金额
    var salesAmount: BigDecimal? = null,
    // 待完成工单数量
    var workingOrderTotal: Int? = null,
    var memberNotificationTotal: Int? = null
)
