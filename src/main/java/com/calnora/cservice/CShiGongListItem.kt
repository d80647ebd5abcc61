/*
 * Describes one entry of CShiGongList content: work order id, customer, license plate, member id,
 * status and total amount, with its CShiGongListChildItem lines in items.
 */
package com.calnora.cservice

import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList

class CShiGongListItem : Serializable{
    var createDateTime: String? = null
    var customerName: String? = null
    var customerPhone: String? = null
    /**
     * Because items is lateinit, reading it throws UninitializedPropertyAccessException until it
     * is assigned, and toString reads it too.
     */
    lateinit var items: ArrayList<CShiGongListChildItem>
    var licensePlate: String? = null
    var memberId: String? = null
    var status: String? = null
    var totalAmount: BigDecimal? = null
    var workOrderId: String? = null

    override fun toString(): String {
        return "CShiGongListItem(createDateTime=$createDateTime, customerName=$customerName, customerPhone=$customerPhone, items=$items, licensePlate=$licensePlate, memberId=$memberId, status=$status, totalAmount=$totalAmount, workOrderId='$workOrderId')"
    }
}
