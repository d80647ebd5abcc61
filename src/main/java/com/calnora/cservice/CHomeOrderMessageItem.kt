/*
 * One order line, with the project price held as a BigDecimal and an integer goods count.
 */
package com.calnora.cservice

import java.math.BigDecimal

data class CHomeOrderMessageItem (
    var id : Int ,
    var projectName : String ,
    var projectPrice : BigDecimal ,
    var projectRemarks : String ,
    var goodsCount : Int
)
