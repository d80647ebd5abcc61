/*
 * Serializable record of three text fields, each empty by default.
 */
package com.solverel.common.entity.responses.order

import java.io.Serializable

data class OrderFeeBean(
    var title: String = "",
    var type: String = "",
    var valueDesc: String = ""
) : Serializable
