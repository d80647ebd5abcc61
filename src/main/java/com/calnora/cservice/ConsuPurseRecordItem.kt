/*
 * Records an item's id, name and quantity, all nullable and null by default.
 */
package com.calnora.cservice

data class ConsuPurseRecordItem(
        var itemId: String? = null,
        var itemName: String? = null,
        var itemQuantity: Int? = null
)
