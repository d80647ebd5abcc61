/*
 * Holds a category's id, name, main picture and goodsCnt, all defaulting to empty or zero.
 */
package com.solverel.common.entity.responses.shop

data class GoodsCategoryBean(
        var id:String = "",
        var name:String = "",
        var mainPic:String = "",
        var goodsCnt:Int = 0
)
