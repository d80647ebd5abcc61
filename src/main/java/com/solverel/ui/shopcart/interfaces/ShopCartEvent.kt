/*
 * Declares an empty class with no members, usable only as a type.
 */
package com.solverel.ui.shopcart.interfaces

class ShopCartEvent
