/*
 * Holds one work order's detail as a mutable data class: member data, goods lines, amounts, status
 * and payment type. Every field except items is nullable and defaults to null, so a caller must
 * supply only items.
 */
package com.calnora.cservice

import java.math.BigDecimal
import java.util.ArrayList

/**
 * The generated equals compares all 17 fields. BigDecimal fields compare scale too, so totalAmount
 * 1.0 and 1.00 make two details unequal.
 */
data class CGongDanDetail(var accountBalance: BigDecimal? = null,
                     var itemTotalCount: Int? = null,
                     var items: ArrayList<GongDanworkOrderGoodsList>,
                     var licensePlate:String? = null,//车牌号
                     var memberAvatar: String? = null,//头像
                     var memberId: String? = null,//用户id
                     var memberName: String? = null,//用户名称
                     var memberType:String? = null,
                     var mobilePhone:String? = null,
                     var remark: String? = null,
                     var status: String? = null,//状态
                     var totalAmount: BigDecimal? = null,//总金额
                     var deductionAmount : BigDecimal? = null,
                     var paymentAmount: BigDecimal? = null,
                     var workOrderId: String? = null,//工单id
                     var couponValue: BigDecimal? = null,//卡券金额
                     var paymentType:String? = null
                     )
