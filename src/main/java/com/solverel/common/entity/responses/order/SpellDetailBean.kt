/*
 * Pairs a name string with a value string, both defaulting to empty.
 */
package com.solverel.common.entity.responses.order

data class SpellDetailBean(
        var name: String = "",
        var value: String = ""
)
