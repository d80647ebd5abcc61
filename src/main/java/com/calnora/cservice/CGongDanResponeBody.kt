/*
 * Mutable body carrying a work order id and status with coupon id, payment type and amount; each
 * defaults to null.
 */
package com.calnora.cservice

import java.math.BigDecimal

class CGongDanResponeBody{
    var status: String? = null
    var workOrderId: String? = null//工单id
    var couponId: Int? = null//卡券id
    var paymentType:String?=null//支付方式
    var deductionAmount:BigDecimal?=null//金额
}
