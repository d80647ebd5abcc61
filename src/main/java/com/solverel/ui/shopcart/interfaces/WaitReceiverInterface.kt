package com.solverel.ui.shopcart.interfaces

/**
 * Confirm-receipt dialog callback; the dialog passes an empty string.
 */
interface WaitReceiverInterface {

    fun alreadyReceive(payExpire: String)
}
