/*
 * One product detail entry: a type tag and its value.
 */
package com.solverel.ui.productdetail

data class ProductDetailItemBean(var type: String = "text",
                                 var value: String = "")
