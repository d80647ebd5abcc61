package com.calnora.cservice

import java.math.BigDecimal

/**
 * 会员消费消费记录
 */
data class ConsuPurseRecordList(
        var consumeDateTime:String? = null,//消费时间
        var consumeId:Int? = null,//消费ID
        var consumeName:String? = null,//消费名称
        var consumeTotalAmount:BigDecimal? = null,//消费金额
        var consumeType:String? = null,//消费类型
        var items: ArrayList<ConsuPurseRecordItem>)
