/*
 * Describes one line of a CShiGongListItem: a source id and name, a quantity, a unit price and a
 * work order item id, each nullable and unset by default.
 */
package com.calnora.cservice

import java.io.Serializable
import java.math.BigDecimal

class CShiGongListChildItem : Serializable{
    var isServicePlanItem: Boolean? = null
    var quantity: Int? = null
    var sourceId: String? = null
    var sourceName: String? = null
    var unitPrice: BigDecimal? = null
    var workOrderItemId: Int? = null

    override fun toString(): String {
        return "CShiGongListChildItem(isServicePlanItem=$isServicePlanItem, quantity=$quantity, sourceId=$sourceId, sourceName=$sourceName, unitPrice=$unitPrice, workOrderItemId=$workOrderItemId)"
    }
}
