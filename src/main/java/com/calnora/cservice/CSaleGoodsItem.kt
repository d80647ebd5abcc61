/*
 * A sale goods entry whose fields are all nullable except selectAcount, which defaults to zero.
 */
package com.calnora.cservice

import java.math.BigDecimal

data class CSaleGoodsItem(
    var id :String? = null,
    var isServicePlanItem :Boolean? = null ,
    var name :String? = null ,
    var selectAcount:Int = 0  ,
    var price :BigDecimal? = null,
    var type :String? = null
)
