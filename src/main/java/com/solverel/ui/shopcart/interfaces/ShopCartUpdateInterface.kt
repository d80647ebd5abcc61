/*
 * Single-method callback receiving one string; an implementation is passed to
 * AlertDialogUtil.showCartFalse.
 */
package com.solverel.ui.shopcart.interfaces

interface ShopCartUpdateInterface {

    fun onUpdateItem(strCount: String)
}
