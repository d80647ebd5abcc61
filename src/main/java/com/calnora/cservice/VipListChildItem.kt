/*
 * One summary row of a member list, where no field may be null.
 */
package com.calnora.cservice

import java.math.BigDecimal

data class VipListChildItem(
    var accountBalance: BigDecimal,
    var licensePlates: String,
    var memberId: String,
    var memberName: String,
    var memberType: String,
    var mobilePhone: String
)
