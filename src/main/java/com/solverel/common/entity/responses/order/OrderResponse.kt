/*
 * Holds Int tallies and a mutable list of BigOrderBean, each defaulting to zero or empty, so it
 * can be built with no arguments.
 */
package com.solverel.common.entity.responses.order

data class OrderResponse(
        var acceptNum : Int = 0,
        var commentsNum: Int =0,
        var payNum : Int = 0,
        var sendNum :Int = 0,
        var sendedNum : Int = 0,
        var size: Int =0,
        var list : MutableList<BigOrderBean> = arrayListOf()
)
