/*
 * Holds order items plus a size stored as a String, not a number.
 */
package com.solverel.common.entity.responses.logistic

data class CarOwnerOrderSuccessResponse(
        var list: ArrayList<CarOwnerOrderItemResponse>,
        var size: String
)
