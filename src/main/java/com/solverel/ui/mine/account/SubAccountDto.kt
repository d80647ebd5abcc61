/*
 * Mutable holder for one sub-account's fields and two integer statuses; the defaults let it be
 * built without arguments.
 */
package com.solverel.ui.mine.account

data class SubAccountDto(
        var id: String = "",
        var name: String = "",
        var mobile: String = "",
        var password: String = "",
        var receiveMessage: Boolean = false,
        var seePassword: Boolean = false,
        var shopStatus:Int = 0,
        var tticarstatus:Int=0
)
