package com.calnora.cservice

import java.math.BigDecimal
import java.util.ArrayList

//会员消费记录
data class VipXiaoFeiRecordItem(
    var consumeDateTime: String?=null,
    var consumeId: BigDecimal?=null,
    var consumeName: String?=null,
    var consumeTotalAmount: BigDecimal?=null,
    var consumeType: String?=null,
    var items: ArrayList<VipXiaoFeiCanBean>
)
