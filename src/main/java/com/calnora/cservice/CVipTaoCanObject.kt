/*
 * Holds one plan item's id, name, price, type and plan name, all nullable and null by default,
 * plus two counts.
 */
package com.calnora.cservice

import java.math.BigDecimal

/**
 * itemUsableCount has no default, so every construction must pass it; selectAcount starts at 0.
 */
data class CVipTaoCanObject(
        var isServicePlanItem: Boolean? = null,
        var itemId: Int? = null,
        var itemName: String? = null,
        var itemPrice: BigDecimal? = null,
        var itemType: String? = null,
        var itemUsableCount: Int,
        var planName: String? = null,
        var selectAcount:Int = 0
)
