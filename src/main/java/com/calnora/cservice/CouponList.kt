/*
 * Holds one coupon's fields, each nullable and null by default.
 */
package com.calnora.cservice

import java.math.BigDecimal

/**
 * The discount is a BigDecimal, so decimal amounts stay exact.
 */
data class CouponList(
        var couponId:Int? = null,//优惠券id
        var couponName:String? = null,//优惠券名称
        var discountAmount:BigDecimal? = null,//优惠券价格
        var servicesId:String? = null,//所属服务id
        var couponType:String? = null,//类型
        var allDeduct:Boolean? = null
)
