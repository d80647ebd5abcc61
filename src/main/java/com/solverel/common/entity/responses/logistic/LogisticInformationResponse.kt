/*
 * Carries logistics data: order beans, a shipment bean and waybill details.
 */
package com.solverel.common.entity.responses.logistic

/**
 * Callers must pass showMap and waybill; they have no defaults.
 */
data class LogisticInformationResponse (
        var messageOrderDtos: MutableList<LogisticGoodBean1> = ArrayList(),
        var goodsOrderShipDto: LogisticInformationBean = LogisticInformationBean(),
        var showMap : Boolean ,
        var waybill: Boolean,
        var waybillNo: String = "",
        var waybillId: String = ""
)
