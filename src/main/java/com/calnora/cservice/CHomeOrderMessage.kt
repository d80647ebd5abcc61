/*
 * Pairs item names with a customer name, both mutable non-null strings.
 */
package com.calnora.cservice

data class CHomeOrderMessage(var itemsNames : String , var customerName : String )
