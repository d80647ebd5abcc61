/*
 * Holds one coupon entry as mutable non-null fields, each defaulting to zero, false or an empty
 * string.
 */
package com.solverel.common.entity.responses.coupon

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class CouponListBean(
        var distanceTime: Long = 0,
        var grabTime: String = "",
        var isRemind: Boolean = false,
        var couponId: String = "",
        var couponStoreId: String = "",
        var money: String = "", var name: String = "", var useCondition: String = "", var useStatus: String = "",
        var proRate: String = "",// 优惠券折扣
        var referId: String = "",
        var title: String = "",
        var referType: String = "",
        var parentId: String = "",
        var couponType: String = ""
)
