package com.calnora.cservice

import java.math.BigDecimal

/**
 * 会员消费记录
 */
data class ConsuPurseRecordObject(
        var accountBalance:BigDecimal? = null,//钱包余额
        var consumeRecords: ArrayList<ConsuPurseRecordList>,
        var consumeTotalAmount:BigDecimal? = null, // 钱包累计消费金额
        var consumeTotalCount:Int? = null,//客户消费记录条数
        var lastConsumeContent:String? = null,
        var lastConsumeDateTime:String? = null,
        var customerAvatar:String? = null,//用户头像
        var servicePlanTotalCount:Int? = null)//服务次数
