/*
 * Wraps a single valuename string that defaults to empty, allowing construction with no arguments.
 */
package com.solverel.common.entity.responses.shop

data class VipBean(
    var valuename: String = ""
)
