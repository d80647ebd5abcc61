/*
 * Wraps one nullable order total, which is held as a String rather than a number.
 */
package com.calnora.cservice

data class CHomeMarkOrderNumber( // 未处理的订单总数
    var mallOrderNotificationTotal: String? = null
)
