package com.calnora.cservice

import java.math.BigDecimal

/**
 * 开单选择会员的会员对象
 * */
data class CKaiDanByNember(
    var accountBalance: BigDecimal?=null,
    var licensePlates: String?=null,
    var memberAvatar: String?=null,
    var memberId: String?=null,
    var memberName: String?=null,
    var memberType: String?=null,
    var mobilePhone: String?=null
)
