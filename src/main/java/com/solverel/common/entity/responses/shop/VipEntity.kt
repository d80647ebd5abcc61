/*
 * Wraps one VipBean, which defaults to a VipBean with an empty valuename when none is given.
 */
package com.solverel.common.entity.responses.shop

data class VipEntity(
    var vip: VipBean = VipBean("")
)
